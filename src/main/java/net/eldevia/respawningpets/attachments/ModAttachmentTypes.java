/*
 * Registers the respawning_entity data attachment, which holds one RespawningEntityAttachment per
 * entity, saved through its NBT methods and sent to clients through its stream codec.
 */
package net.eldevia.respawningpets.attachments;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.eldevia.respawningpets.RespawningPets;
import net.eldevia.respawningpets.attachments.entity.RespawningEntityAttachment;

public class ModAttachmentTypes {

  public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, RespawningPets.MODID);

  public static DeferredHolder<AttachmentType<?>, AttachmentType<RespawningEntityAttachment>> RESPAWNING_ENTITY = ATTACHMENT_TYPES.register(
          "respawning_entity",
          () -> AttachmentType.serializable(RespawningEntityAttachment::new)
            .sync(RespawningEntityAttachment.STREAM_CODEC)
            .copyOnDeath()
            .build()
  );
}
