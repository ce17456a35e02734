// Stand-in for FML: the side; single player runs client and server in one JVM.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
	/**
	 * Fixed to CLIENT here; FML sets it at launch.
	 */
	public static final Dist dist = Dist.CLIENT;
}
