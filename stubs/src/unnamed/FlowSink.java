// Stand-in for kotlinx.coroutines' FlowCollector as SuspendContinuation keeps it across a suspension.
package unnamed;

public interface FlowSink {
}
