package app.timer;

/**
 * The payment repository the payments module binds; it declares no members.
 */
public interface PaymentRepository {
}
