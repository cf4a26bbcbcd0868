// Stand-in for a library interface WidgetUpdater implements without overriding any member.
package unnamed;

public interface TextCheck {
}
