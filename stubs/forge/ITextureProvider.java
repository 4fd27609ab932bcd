// Stand-in for Forge's ITextureProvider (host not available here).
package forge;

public interface ITextureProvider {

    String getTextureFile();
}
