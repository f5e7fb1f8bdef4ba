/*
 * Supplies the polymorphic serializer through which either Channel subclass is encoded and decoded
 * as a Channel.
 */
package com.prilazo.alto.player.domain.entities.iptv;

import com.prilazo.alto.player.domain.entities.iptv.Channel;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Builds the serializer of the sealed Channel (selector 2): the class discriminator names
 * Channel.Channels or Channel.Single.
 */
public final class LazyInitializer implements Function0 {
    public final int selector;

    public LazyInitializer(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The subclass array and the serializer array are matched by index, so Channels pairs with
        // its own serializer and Single with its own. Reordering one array without the other would
        // mismatch them. Each call builds a new serializer.
        return new SealedClassSerializer("com.prilazo.alto.player.domain.entities.iptv.Channel",
                Reflection.getOrCreateKotlinClass(Channel.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(Channel.Channels.class), Reflection.getOrCreateKotlinClass(Channel.Single.class)},
                new KSerializer[]{Channel.Channels.$serializer.INSTANCE, Channel.Single.$serializer.INSTANCE},
                new Annotation[0]);
    }
}
