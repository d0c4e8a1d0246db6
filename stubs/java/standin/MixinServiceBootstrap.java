// Stand-in for the game's mixin service bootstrap.
package standin;

import org.spongepowered.asm.service.*;

public class MixinServiceBootstrap implements IMixinServiceBootstrap {
	@Override public String getName() { return "standin"; }
	@Override public String getServiceClassName() { return MixinService.class.getName(); }
	@Override public void bootstrap() {}
}
