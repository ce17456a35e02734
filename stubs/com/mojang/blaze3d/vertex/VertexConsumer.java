// Stand-in for Mojang's renderer: where vertices would go.
package com.mojang.blaze3d.vertex;

/**
 * Empty, unlike Mojang's VertexConsumer, which declares vertex methods.
 */
public interface VertexConsumer {
}
