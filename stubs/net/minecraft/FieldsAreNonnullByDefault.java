// Stand-in for Minecraft: marks a package's fields as non-null.
package net.minecraft;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FieldsAreNonnullByDefault {
}
