// Stand-in for IC2's ElectricItem (host not available here).
package ic2.api;

import unnamed.aan;
import unnamed.ady;

public final class ElectricItem {

    public static int charge(aan stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        return transfer(stack, amount, tier, ignoreTransferLimit, simulate);
    }

    public static int discharge(aan stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        return -transfer(stack, -amount, tier, ignoreTransferLimit, simulate);
    }

    private static int transfer(aan stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        if (!(stack.a() instanceof IElectricItem) || stack.a > 1) {
            return 0;
        }
        IElectricItem item = (IElectricItem) stack.a();
        if (item.getTier() > tier) {
            return 0;
        }
        int limit = ignoreTransferLimit ? Integer.MAX_VALUE : item.getTransferLimit();
        if (stack.d == null) {
            stack.d = new ady();
        }
        int charge = stack.d.f("charge");
        amount = Math.max(-Math.min(limit, charge), Math.min(amount, Math.min(limit, item.getMaxCharge() - charge)));
        if (!simulate) {
            stack.d.a("charge", charge + amount);
            stack.c = charge + amount > 0 ? item.getChargedItemId() : item.getEmptyItemId();
        }
        return amount;
    }
}
