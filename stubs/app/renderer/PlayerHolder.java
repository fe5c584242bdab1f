// Stand-in for app.renderer.PlayerHolder, the component-listener holder of media3's ExoPlayerImpl (unserved): the
// player whose metadata a renderer updates.
package app.renderer;

public final class PlayerHolder {
    public final ExoPlayerImpl player;

    public PlayerHolder(ExoPlayerImpl player) {
        this.player = player;
    }
}
