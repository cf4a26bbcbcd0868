// Stand-in for androidx.lifecycle's ViewModelStoreOwner as a CreationExtras key's type argument.
package unnamed;

public interface StoreOwner {
}
