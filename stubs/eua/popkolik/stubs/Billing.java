package eua.popkolik.stubs;

/**
 * Stand-in for the app store's in-app billing, which can't be had here. It answers unpaid; only a
 * test's own call to setPaid changes that.
 */
public final class Billing {

    private static boolean paid;

    public static boolean isProPaid() {
        return paid;
    }

    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }
}
