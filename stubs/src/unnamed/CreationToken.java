// Stand-in for the token type of WidgetUpdater's kind-22 constructor.
package unnamed;

public final class CreationToken {
}
