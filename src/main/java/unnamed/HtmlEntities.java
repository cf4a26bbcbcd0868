package unnamed;

// Text helpers of the HTML renderer.
public final class HtmlEntities {

    // Unescapes the HTML entities &amp; &lt; &gt; &quot; &#39; &apos; &nbsp; and numeric &#N; / &#xH;.
    // Anything else, including an unknown or unterminated entity, is kept as it is.
    public static String unescape(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char ch = text.charAt(i);
            int end = ch == '&' ? text.indexOf(';', i + 1) : -1;
            String replacement = end < 0 ? null : entity(text.substring(i + 1, end));
            if (replacement == null) {
                sb.append(ch);
                i++;
            } else {
                sb.append(replacement);
                i = end + 1;
            }
        }
        return sb.toString();
    }

    private static String entity(String name) {
        switch (name) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "#39":
            case "apos":
                return "'";
            case "nbsp":
                return "\u00a0";
            default:
                break;
        }
        if (name.length() < 2 || name.charAt(0) != '#') {
            return null;
        }
        try {
            boolean hex = name.charAt(1) == 'x' || name.charAt(1) == 'X';
            String digits = name.substring(hex ? 2 : 1);
            // parseInt would also take a sign, which no entity has.
            if (digits.isEmpty() || Character.digit(digits.charAt(0), hex ? 16 : 10) < 0) {
                return null;
            }
            int codePoint = Integer.parseInt(digits, hex ? 16 : 10);
            return Character.isValidCodePoint(codePoint) ? new String(Character.toChars(codePoint)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
