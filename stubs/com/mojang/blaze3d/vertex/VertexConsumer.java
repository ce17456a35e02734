// Stand-in for Mojang's renderer: where a particle's vertices would go; nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
