/*
 * Draws minecarts and, for cart subclasses, the block carried on top: a chest, a block supplied
 * through ICartRenderInterface, a TNT block that swells and flashes near detonation, or a tank.
 * Position and pitch are blended by partialTicks and then snapped to the track through the cart's
 * own lookups. A damage shake is applied before the load and the cart model are drawn. For tank
 * carts, liquid fill is drawn from GL display lists. These are built once per liquid id by
 * reflective calls into buildcraft.core.RenderEntityBlock, and the results, including failures
 * stored as null, are cached in displayListCache.
 */
package railcraft.render;

import forge.ITextureProvider;
import forge.MinecraftForgeClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.api.ICartRenderInterface;
import railcraft.common.carts.EntityCartChest;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;

import unnamed.adt;
import unnamed.ali;
import unnamed.ama;
import unnamed.bo;
import unnamed.ew;
import unnamed.gk;
import unnamed.ho;
import unnamed.nn;
import unnamed.pb;
import unnamed.um;
import unnamed.vl;
import unnamed.xd;
import unnamed.yr;

public class RenderCart extends um {

    protected ho modelMinecart;
    /**
     * These reflective handles are resolved together on the first getDisplayLists call and reused
     * for every later liquid.
     */
    private Class renderEntityBlock = null;
    private Class blockInterface = null;
    private Field texture = null;
    private Field minX = null;
    private Field minY = null;
    private Field minZ = null;
    private Field maxX = null;
    private Field maxY = null;
    private Field maxZ = null;
    private Method renderBlock = null;
    /**
     * Set when only the renderBlock overload taking ali and two booleans exists, so invocation
     * passes the extra true.
     */
    private boolean newMethod;
    private vl blockRenderer;
    /**
     * Number of fill heights per liquid; each stage i gets a list whose liquid top sits at i/100.
     */
    private static final int DISPLAY_STAGES = 100;
    /**
     * Keyed by liquid id; a stored null marks an id whose lists failed to build, so it is not
     * retried.
     */
    private Map displayListCache = new HashMap();


    public RenderCart() {
        g = 0.5F;
        modelMinecart = new adt();
        blockRenderer = new vl();
    }

    public void renderCart(ama cart, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        // Each coordinate blends the first field toward the second by partialTicks, e.g. N = 10, o
        // = 11, partialTicks 0.25 gives 10.25.
        double cartX = cart.N + (cart.o - cart.N) * partialTicks;
        double cartY = cart.O + (cart.p - cart.O) * partialTicks;
        double cartZ = cart.P + (cart.q - cart.P) * partialTicks;
        double offset = 0.30000001192092896D;
        bo vector3d = cart.i(cartX, cartY, cartZ);
        float rotationPitch = cart.x + (cart.v - cart.x) * partialTicks;
        // A null result skips track snapping and keeps the blended pitch and caller's yaw.
        if (vector3d != null) {
            bo frontPos = cart.a(cartX, cartY, cartZ, offset);
            bo backPos = cart.a(cartX, cartY, cartZ, -offset);

            // Points 0.3 ahead or behind that return null fall back to the central point, so the
            // height average and direction still have values.
            if (frontPos == null) {
                frontPos = vector3d;
            }

            if (backPos == null) {
                backPos = vector3d;
            }

            x += vector3d.a - cartX;
            // Height is the mean of the front and back points, so a cart straddling a slope sits
            // between them.
            y += (frontPos.b + backPos.b) / 2.0D - cartY;
            z += vector3d.c - cartZ;
            bo direction = backPos.c(-frontPos.a, -frontPos.b, -frontPos.c);
            // Yaw and pitch are recomputed only when d() is nonzero; otherwise the earlier values
            // stay.
            if (direction.d() != 0) {
                direction = direction.c();
                // atan2 gives degrees from the horizontal components, e.g. a = 0 and c positive
                // yields 90.
                yaw = (float) (Math.atan2(direction.c, direction.a) * 180D / Math.PI);
                rotationPitch = (float) (Math.atan(direction.b) * 73D);
            }
        }
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glRotatef(180F - yaw, 0, 1, 0);
        GL11.glRotatef(-rotationPitch, 0, 0, 1);

        float timeSinceHit = cart.p() - partialTicks;
        float damage = cart.o() - partialTicks;
        // Negative damage would flip the shake direction, so it is clamped to 0.
        if (damage < 0.0F) {
            damage = 0.0F;
        }

        if (timeSinceHit > 0.0F) {
            // The shake grows with time and damage but is capped at 0.8 in magnitude. copySign
            // then takes its sign from cart.r(), so direction comes only from r().
            float angle = (gk.a(timeSinceHit) * timeSinceHit * damage) / 10F;
            angle = Math.min(angle, 0.8f);
            angle = Math.copySign(angle, cart.r());
            GL11.glRotatef(angle,1.0F, 0.0F, 0.0F);
        }

        float light = cart.a(partialTicks);
        // Brightens toward full, e.g. 0.5 becomes 0.5 + 0.5 * 0.4 = 0.7, while 1 stays 1.
        light =  light +(1.0f-light)*0.4f;
        // A plain ama carries nothing, so only subclasses get a block drawn. The 0.75 scale and
        // pushed lighting bits are undone after the chain of cases.
        if (cart.getClass() != ama.class) {
            a("/terrain.png");
            float modelScale = 0.75F;
            GL11.glScalef(modelScale, modelScale, modelScale);
            GL11.glPushAttrib(GL11.GL_LIGHTING_BIT);
            if (cart instanceof EntityCartChest) {
                GL11.glTranslatef(-0.5F, 0.0F, 0.5F);
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                blockRenderer.a(pb.au, 0, light);
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.5F, 0.0F, -0.5F);
            } else if (cart instanceof ICartRenderInterface) {
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                // The block's own texture file is bound only when it implements ITextureProvider;
                // unbindTexture runs afterwards in either case.
                pb block = ((ICartRenderInterface) cart).getBlock();
                if (block instanceof ITextureProvider){
                    ITextureProvider texProvider = (ITextureProvider)block;
                    MinecraftForgeClient.bindTexture(texProvider.getTextureFile());
                }
                blockRenderer.a(block, ((ICartRenderInterface) cart).getBlockMetadata(), light);
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, -0.3125F, 0.0F);
                MinecraftForgeClient.unbindTexture();
            } else if (cart instanceof EntityCartTNT) {
                // A separate matrix keeps the swelling scale from leaking into the cart model
                // drawn later.
                GL11.glPushMatrix();
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                EntityCartTNT tnt = (EntityCartTNT) cart;
                // Swelling starts once fuse - partialTicks + 1 drops below 10. With fuse 5 and
                // partialTicks 0, sc = 1 - 6/10 = 0.4, squared twice to 0.0256, giving scale
                // 1.00768. The ramp is clamped to 0..1, so the largest scale is 1.3.
                if (tnt.isPrimed() && tnt.getFuse() - partialTicks + 1.0F < 10.0F) {
                    float sc = 1.0F - (tnt.getFuse() - partialTicks + 1.0F) / 10.0F;

                    if (sc < 0.0F) {
                        sc = 0.0F;
                    }

                    if (sc > 1.0F) {
                        sc = 1.0F;
                    }

                    sc *= sc;
                    sc *= sc;
                    sc = 1.0F + sc * 0.3F;
                    GL11.glScalef(sc, sc, sc);
                }

                (new vl()).a(pb.am, 0, light);

                // A flash overlay is drawn when getFuse()/5 % 2 is zero. Texture and lighting are
                // switched off and alpha blending on, then all are restored in reverse order.
                if (tnt.isPrimed() && tnt.getFuse() / 5 % 2 == 0) {
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    GL11.glDisable(GL11.GL_LIGHTING);
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
                    // Overlay strength falls as the fuse runs, e.g. fuse 49 at partialTicks 0
                    // gives (1 - 50/100) * 0.8 = 0.4.
                    float alpha = (1.0F - (tnt.getFuse() - partialTicks + 1.0F) / 100.0F) * 0.8F;
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
                    blockRenderer.a(pb.am, 0, 1.0F);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glEnable(GL11.GL_LIGHTING);
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }
                GL11.glPopMatrix();
            } else if (cart instanceof EntityCartTank) {
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                // Without the tank block from RailcraftBlocks, the cart shows block pb.M and no
                // liquid.
                if (RailcraftBlocks.getBlockBuildcraftTank() == null) {
                    (new vl()).a(pb.M, 0, light);
                } else {
                    GL11.glPushMatrix();
                    // Widens x and z by 4/3, which cancels the earlier 0.75 in those axes so the
                    // tank spans the full width.
                    GL11.glScalef(4 / 3F, 1, 4 / 3F);
                    EntityCartTank tank = (EntityCartTank) cart;
                    int liquid = tank.getLiquidId();
                    // Liquid is drawn only for a nonzero quantity and id. A null from
                    // getDisplayLists, meaning the build failed, skips it as well.
                    if (tank.getLiquidQuantity() != 0 && liquid != 0) {
                        int[] displayLists = this.getDisplayLists(tank.getLiquidId());

                        if (displayLists != null) {
                            GL11.glPushMatrix();
                            GL11.glDisable(GL11.GL_LIGHTING);

                            Object object = null;
                            // Ids inside pb.m with a non-null entry count as blocks; every other
                            // id is looked up in yr.e, and that object decides the bound texture.
                            if (liquid < pb.m.length && pb.m[liquid] != null) {
                                object = pb.m[liquid];
                            } else {
                                object = yr.e[liquid];
                            }

                            if (object instanceof ITextureProvider) {
                                ITextureProvider texProvider = (ITextureProvider)object;
                                MinecraftForgeClient.bindTexture(texProvider.getTextureFile());
                            } else {
                                MinecraftForgeClient.bindTexture("/terrain.png");
                            }

                            float cap = tank.getCapacity();
                            // Quantity is capped at capacity, so the list index runs 0..99. E.g.
                            // 4000 of 8000 gives level 0.5 and index (int) 49.5 = 49, while
                            // overfill gives 99.
                            float level = Math.min(tank.getLiquidQuantity(), cap) / cap;
                            GL11.glCallList(displayLists[(int) (level * (DISPLAY_STAGES - 1))]);
                            GL11.glEnable(GL11.GL_LIGHTING);
                            GL11.glPopMatrix();
                        }
                    }

                    // The tank block is drawn after the liquid and under the same 4/3 scale, with
                    // its own texture file.
                    ITextureProvider texProvider = (ITextureProvider)RailcraftBlocks.getBlockBuildcraftTank();
                    MinecraftForgeClient.bindTexture(texProvider.getTextureFile());
                    blockRenderer.a(RailcraftBlocks.getBlockBuildcraftTank(), 0, light);
                    MinecraftForgeClient.unbindTexture();
                    GL11.glScalef(3 / 4F, 1, 3 / 4F);
                    GL11.glPopMatrix();
                }
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, -0.3125F, 0.0F);
            }

            GL11.glScalef(1.0F / modelScale, 1.0F / modelScale, 1.0F / modelScale);
            GL11.glPopAttrib();
        }
        // 16777215 is 0xFFFFFF, so every channel is 1 and the model tint reduces to light in each
        // channel.
        int color = 16777215;
        float cr = (color >> 16 & 255) / 255.0F;
        float cg = (color >> 8 & 255) / 255.0F;
        float cb = (color & 255) / 255.0F;
        GL11.glColor4f(cr * light, cg * light, cb * light, 1.0F);

        a("/item/cart.png");
        // The model is drawn with x and y mirrored.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        modelMinecart.a(cart, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    public void a(nn entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast throws ClassCastException for any entity that is not an ama.
        renderCart((ama) entity, x, y, z, yaw, partialTicks);
    }


    private int[] getDisplayLists(int liquid) {

        // A cached null comes back as null too, so a failed liquid is never rebuilt.
        if (displayListCache.containsKey(liquid))
            return (int[]) displayListCache.get(liquid);

        int[] displayLists = new int[DISPLAY_STAGES];
        // The array is cached before it is filled, and the slot is replaced with null if building
        // throws.
        displayListCache.put(liquid, displayLists);

        try {
            if (renderEntityBlock == null) {
                // The first nested class from getClasses() is taken as the block type, whose
                // texture and bounds fields are set reflectively.
                renderEntityBlock = Class.forName("buildcraft.core.RenderEntityBlock");
                Class[] subclasses = renderEntityBlock.getClasses();
                blockInterface = subclasses[0];
                texture = blockInterface.getField("texture");
                minX = blockInterface.getField("minX");
                minY = blockInterface.getField("minY");
                minZ = blockInterface.getField("minZ");
                maxX = blockInterface.getField("maxX");
                maxY = blockInterface.getField("maxY");
                maxZ = blockInterface.getField("maxZ");

                try {
                    // The overload taking xd and one boolean is tried first. If it is missing, the
                    // one taking ali and two booleans is used, and newMethod records which call
                    // form to use.
                    renderBlock = renderEntityBlock.getMethod("renderBlock", blockInterface, xd.class, int.class, int.class, int.class, boolean.class);
                } catch (NoSuchMethodException ex) {
                    renderBlock = renderEntityBlock.getMethod("renderBlock", blockInterface, ali.class, int.class, int.class, int.class, boolean.class, boolean.class);
                    newMethod = true;
                }
            }

            Object block = blockInterface.newInstance();

            // The texture value follows the same id split as rendering: pb.m's bN for block ids,
            // otherwise yr.e[liquid].b(0).
            if (liquid < pb.m.length && pb.m[liquid] != null) {
                texture.set(block, pb.m[liquid].bN);
            } else {
                texture.set(block, yr.e[liquid].b(0));
            }

            // Each stage compiles one list for a box inset 0.135 from each side, with height
            // i/100. Stage 0 is flat and stage 99 reaches 0.99.
            for (int i = 0; i < DISPLAY_STAGES; ++i) {
                displayLists[i] = ew.a(1);
                GL11.glNewList(displayLists[i], GL11.GL_COMPILE);

                minX.set(block, 0.135D);
                minY.set(block, 0);
                minZ.set(block, 0.135D);

                maxX.set(block, 0.865D);
                maxY.set(block, (float) i / DISPLAY_STAGES);
                maxZ.set(block, 0.865D);

                // renderBlock is invoked statically at 0,0,0 with Railcraft.getWorld(), so the
                // list holds geometry relative to the current matrix.
                if (newMethod)
                    renderBlock.invoke(null, blockInterface.cast(block), Railcraft.getWorld(), 0, 0, 0, false, true);
                else
                    renderBlock.invoke(null, blockInterface.cast(block), Railcraft.getWorld(), 0, 0, 0, false);

                GL11.glEndList();
            }
        } catch (Exception ex) {
            // Any reflection or rendering failure drops the whole result for this liquid and
            // records null in the cache.
            displayLists = null;
            displayListCache.put(liquid, null);
        }

        return displayLists;
    }
}
