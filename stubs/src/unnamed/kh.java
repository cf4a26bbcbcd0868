// Stand-in for material3's ButtonColors (R8 name kh), whose getters are mangled: the four packed colours.
package unnamed;

public final class kh {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public kh(long container, long content, long disabledContainer, long disabledContent) {
        this.a = container;
        this.b = content;
        this.c = disabledContainer;
        this.d = disabledContent;
    }
}
