/*
 * Implements a no-argument function whose body is chosen by kind, casting the captured target to
 * the type that case needs. Kinds 0 to 12 have cases, and any other kind runs the default. Most
 * cases build and return a new object from the target. Kind 2 returns the target itself, so that
 * adapter acts as a constant provider.
 */
package app.internal.support;

import android.content.Context;
import android.media.AudioManager;

import androidx.lifecycle.A_2;

import com.prilazo.alto.player.exo.lib.ui.ExoLayout;
import com.prilazo.alto.player.vlc.lib.impl.VlcMediaPlayerController;
import com.prilazo.alto.player.vlc.ui.splash.SplashFragment;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.videolan.libvlc.MediaPlayer;

import appinfo.AppInfo;
import callbacks.LambdaHolder;
import core.ReadOnlyIterator;
import descriptorbuilders.SerialDescriptors;
import descriptors.DescriptorKind;
import descriptors.ElementsDescriptor;
import descriptors.ObjectKind;
import features.FactoryOwner;
import functions.Function0;
import functions.Function1;
import logging.LogConfig;
import logging.LoggerHolder;
import parameters.ParameterList;
import playerconfig.PlayerConfig;
import playerinfo.PlayerInfoProvider;
import players.PlayerContext;
import preconditions.Checks;
import runtime.Intrinsics;
import serialinternal.DescriptorUtils;
import serializers.DescriptorElementsBuilder;
import serializers.TypeSerializer;
import values.ValueHolder;
import volume.VolumeSource;

/**
 * No-argument function whose body is chosen by {@code kind}; {@code target} is the captured value.
 */
public final class ProviderFactory implements Function0 {

    public final int kind;
    public final Object target;

    public ProviderFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ReadOnlyIterator((Object[]) target);
            case 1:
                return new LambdaHolder((Function1) target);
            case 2:
                return target;
            case 3:
                LoggerHolder loggerHolder = new LoggerHolder(11);
                // Initialisation is checked before the log configuration is read; the returned
                // holder is built without using the configuration.
                Checks.ensureInitialized();
                ((LogConfig) target).configuration.getClass();
                return loggerHolder;
            case 4:
                ((FactoryOwner) target).getClass();
                return new ValueHolder(5);
            case 5:
                int layoutMarker = ExoLayout.INIT_MARKER;
                Context context = ((ExoLayout) target).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Builds the player context from the layout's view context, which must be
                // non-null.
                return new PlayerContext(context);
            case 6:
                int currentVolume = ((VolumeSource) target).currentVolume();
                return new PlayerInfoProvider(currentVolume);
            case 7:
                // Builds a descriptor named after the channel entity class, with no type
                // parameters; its elements are added by a DescriptorElementsBuilder over the
                // captured serializer.
                SerialDescriptor serialDescriptor = SerialDescriptors.buildSerialDescriptor("com.prilazo.alto.player.domain.entities.iptv.Channel", DescriptorKind.INSTANCE, new SerialDescriptor[0], new DescriptorElementsBuilder((TypeSerializer) target, 0));
                return serialDescriptor;
            case 8:
                ElementsDescriptor elementsDescriptor = (ElementsDescriptor) target;
                // The hash covers both the descriptor and its type parameter descriptors.
                return DescriptorUtils.hashCodeImpl(elementsDescriptor, elementsDescriptor.typeParameterDescriptors);
            case 9:
                // The kotlin.Unit descriptor has object kind and no type parameters;
                // FunctionAdapter kind 7 fills in its annotations from the captured serializer.
                SerialDescriptor unitDescriptor = SerialDescriptors.buildSerialDescriptor("kotlin.Unit", ObjectKind.INSTANCE, new SerialDescriptor[0], new FunctionAdapter(7, (serialinternal.SingletonSerializer) target));
                return unitDescriptor;
            case 10:
                // getSystemService(Class) can return null, and that null is passed on to the
                // caller.
                AudioManager audioManager = (AudioManager) ((PlayerConfig) target).context.getSystemService(AudioManager.class);
                return audioManager;
            case 11:
                MediaPlayer mediaPlayer = ((VlcMediaPlayerController) target).mediaPlayer;
                // A missing VLC media player reports volume 0 instead of failing.
                int volume = mediaPlayer != null ? mediaPlayer.getVolume() : 0;
                return new PlayerInfoProvider(volume);
            case 12:
                // requireHost throws when the fragment has no host, so the list is only built with
                // a real host as its single element.
                Object[] values = {((SplashFragment) target).requireHost()};
                ArrayList list = new ArrayList(new ArrayAsCollection(values, false));
                return new ParameterList(2, list);
            default:
                // The package name is read and checked for null before the fixed-string result is
                // built.
                String packageName = ((AppInfo) target).environment.context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                return new A_2("2.0.3_vlc");
        }
    }

}
