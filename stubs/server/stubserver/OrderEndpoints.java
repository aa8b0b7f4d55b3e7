// Stand-in for the app's back-end (for tests and the start command): the order list, the order details and
// what changes an order (cancel, refund) (server-api.md sections 4 to 7), over the orders of Orders.
package stubserver;

final class OrderEndpoints {
    private OrderEndpoints() {}

    static void register(StubServer s) {
        s.on("train/getOneTicketServiceFee", c -> c.state().orders().trainServiceFee);
    }
}
