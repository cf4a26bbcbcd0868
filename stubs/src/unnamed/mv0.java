// Stand-in for Compose UI's Modifier.Node (R8 name mv0).
package unnamed;

public class mv0 {
}
