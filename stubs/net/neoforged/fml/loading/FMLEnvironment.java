// Stand-in for FML: the side this game runs as; single player runs the client and its integrated server in one JVM.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
	public static final Dist dist = Dist.CLIENT;
}
