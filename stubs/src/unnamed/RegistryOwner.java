// Stand-in for androidx.savedstate's SavedStateRegistryOwner as a CreationExtras key's type argument.
package unnamed;

public interface RegistryOwner {
}
