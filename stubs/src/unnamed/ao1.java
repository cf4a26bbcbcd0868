// Stand-in for kotlinx.serialization's SerialDescriptor (R8 name ao1).
package unnamed;

public interface ao1 extends TypeDescriptor {
}
