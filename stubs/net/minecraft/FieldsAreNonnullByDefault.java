// Stand-in for Minecraft.
package net.minecraft;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A bare marker here, without the Nonnull default Minecraft's version carries.
 */
@Retention(RetentionPolicy.CLASS)
public @interface FieldsAreNonnullByDefault {
}
