package unnamed;

/** IndustrialCraft 2 as present for the integration test: a loaded mod that serves its items. */
public class mod_IC2 extends BaseMod {

    public String getVersion() {
        return "test";
    }

    /**
     * Adds to the same static map that UtilitiesTest.start also fills for every test.
     */
    public void load() {
        ic2.api.Items.items.put("batBox", new aan(yr.aH));
        ic2.api.Items.items.put("machine", new aan(pb.ai));
    }
}
