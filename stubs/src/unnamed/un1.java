// Stand-in for the subscription type SingleSubscriptionFlowManager hands its collector to (R8 name un1).
package unnamed;

public interface un1 {
}
