/*
 * Implements a one-argument function whose body is chosen by kind, with target holding the
 * captured value that each body casts to its own type. Kinds 0 to 8 each have a case, and every
 * other kind falls to the default, which declares the Android Context in a Koin module. Kind 6
 * starts that path: it builds a FunctionAdapter of kind 9, runs it on a new KoinModule and loads
 * the result before the app modules. ProviderFactory uses kind 7 to fill the annotations of the
 * kotlin.Unit descriptor, and ReadOnlyList.toString uses kind 0 to render elements.
 */
package app.internal.support;

import android.app.Application;
import android.content.Context;

import com.prilazo.alto.player.vlc.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;
import kotlin.time.DurationUnit;

import org.koin.core.definition.Kind;
import org.koin.core.logger.Level;

import actions.EventAction;
import androidkoin.ContextDefinition;
import classnames.ClassNames;
import com.jalvivio.presentation.ui.fragment.BaseFragment;
import commands.CommandHandler;
import core.Unit;
import definitions.BeanDefinition;
import descriptors.DescriptorBuilder;
import descriptors.ElementsDescriptor;
import di.AppModules;
import events.Event;
import factories.SingletonFactory;
import functions.Function0;
import functions.Function1;
import koinapp.KoinApplicationDsl;
import listutil.Lists;
import logging.LoggerHolder;
import modules.KoinModule;
import navigation.NavOptionsDsl;
import navoptions.NavOptionsBuilder;
import qualifiers.Qualifier;
import registry.IncludedLayouts;
import runtime.ClassReference;
import runtime.Intrinsics;
import runtime.Reflection;
import scopes.ScopeRegistry;
import serialinternal.GeneratedDescriptor;
import serialinternal.SingletonSerializer;
import startup.AppContextHolder;
import strings.PathUtils;
import timing.DurationValues;
import timing.Durations;
import timing.MonotonicClock;

/**
 * One-argument function whose body is chosen by {@code kind}; {@code target} is the captured value.
 */
public final class FunctionAdapter implements Function1 {

    /**
     * Selects the body that invoke runs; it is final, so one instance always runs the same case.
     */
    public final int kind;
    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // Bodies that act only by side effect return this Unit instance as the function result.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Compares by identity with the captured list, so a list that contains itself
                // prints a placeholder instead of recursing into its own toString.
                return o == (ReadOnlyList) target ? "(this Collection)" : String.valueOf(o);
            case 1:
                {
                    Intrinsics.checkNotNullParameter((NavOptionsDsl) o, "$this$navOptions");
                    ((NavOptionsBuilder) target).getClass();
                    return unit;
                }
            case 2:
                {
                    Event event = (Event) o;
                    Intrinsics.checkNotNullParameter(event, "it");
                    ((CommandHandler) ((MainActivity) target).commandHandlerLazy.getValue()).handle(new EventAction(event));
                    return unit;
                }
            case 3:
                {
                    Event event = (Event) o;
                    Intrinsics.checkNotNullParameter(event, "it");
                    ((CommandHandler) ((BaseFragment) target).commandHandlerLazy.getValue()).handle(new EventAction(event));
                    return unit;
                }
            case 4:
                Intrinsics.checkNotNullParameter(o, "it");
                // The argument is only null-checked; the result is whatever the captured
                // no-argument function returns.
                return ((Function0) target).invoke();
            case 5:
                {
                    int index = (Integer) o;
                    ElementsDescriptor descriptor = (ElementsDescriptor) target;
                    // Renders one element as name, colon, serial name; e.g. index 1 with name "id"
                    // and element serial name "kotlin.Int" gives "id: kotlin.Int". An index
                    // outside the arrays throws.
                    return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getSerialName();
                }
            case 6:
                {
                    KoinApplicationDsl koinApplication = (KoinApplicationDsl) o;
                    Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                    Context androidContext = ((AppContextHolder) target).context;
                    Intrinsics.checkNotNullParameter(androidContext, "androidContext");
                    IncludedLayouts koin = koinApplication.koin;
                    LoggerHolder logger = (LoggerHolder) koin.logger;
                    Level level = Level.INFO;
                    logger.getClass();
                    Level noneLevel = Level.NONE;
                    int compareTo = noneLevel.compareTo(level);
                    LoggerHolder koinLogger = (LoggerHolder) koin.logger;
                    // The declaration message is logged only when Level.NONE compares at or below
                    // Level.INFO.
                    if (compareTo <= 0) {
                        koinLogger.getClass();
                        koinLogger.log(level, "[init] declare Android Context");
                    }
                    // Kind 9 has no case of its own, so this adapter runs the default body, which
                    // registers the context as a singleton in the module passed to it.
                    FunctionAdapter moduleDeclaration = new FunctionAdapter(9, androidContext);
                    KoinModule module = new KoinModule();
                    moduleDeclaration.invoke(module);
                    // The context module is loaded first, with override allowed. The app modules
                    // follow and use the application's own allowOverride setting.
                    koin.loadModules(Lists.listOf(module), true);
                    ArrayList modules = AppModules.modules;
                    Intrinsics.checkNotNullParameter(modules, "modules");
                    koinLogger.getClass();
                    int compareToInfo = noneLevel.compareTo(level);
                    boolean allowOverride = koinApplication.allowOverride;
                    if (compareToInfo <= 0) {
                        int clockMarker = MonotonicClock.INIT_MARKER;
                        // The start mark is taken relative to MonotonicClock.zeroNanos. The
                        // elapsed duration is converted to microseconds and divided by 1000 to
                        // give fractional milliseconds; e.g. 2500 microseconds shows as 2.5 ms.
                        long startMark = System.nanoTime() - MonotonicClock.zeroNanos;
                        koin.loadModules(modules, allowOverride);
                        long duration = Durations.elapsedSince(startMark);
                        // The message reports the size of the holder's ConcurrentHashMap after
                        // loading, in the form "Started N definitions in X ms".
                        StringBuilder builder = PathUtils.startBuilder(
                                ((ConcurrentHashMap) ((IncludedLayouts) koin.holder).holder).size(), "Started ",
                                " definitions in ");
                        int durationMarker = DurationValues.INIT_MARKER;
                        Intrinsics.checkNotNullParameter(builder
                                .append(DurationValues.toDouble(duration, DurationUnit.MICROSECONDS) / 1000.0)
                                .append(" ms").toString(), "msg");
                    } else {
                        // Same loading without timing when the level condition is false.
                        koin.loadModules(modules, allowOverride);
                    }
                    return unit;
                }
            case 7:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) o;
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    EmptyList annotations = (EmptyList) ((SingletonSerializer) target).annotations;
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    // Copies the serializer's annotation list onto the descriptor builder; the
                    // cast requires that list to be an EmptyList, and any other list type throws
                    // ClassCastException.
                    builder.annotations = annotations;
                    return unit;
                }
            case 8:
                {
                    int index = (Integer) o;
                    GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                    // Same rendering as kind 5, but the element descriptor comes from
                    // getElementDescriptor(index) instead of an array.
                    return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
                }
            default:
                {
                    KoinModule module = (KoinModule) o;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    Context context = (Context) target;
                    // The branch decides which types the singleton is bound to: an Application is
                    // exposed as both Application and Context, and any other Context only as
                    // Context.
                    boolean isApplication = context instanceof Application;
                    Kind kind = Kind.Singleton;
                    if (isApplication) {
                        ContextDefinition definition = new ContextDefinition(0, context);
                        EmptyList secondaryTypes = EmptyList.INSTANCE;
                        ClassReference applicationClass = Reflection.classOf(Application.class);
                        Qualifier scopeQualifier;
                        Qualifier rootQualifier = scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER;
                        BeanDefinition beanDefinition =
                                new BeanDefinition(scopeQualifier, applicationClass, definition, kind, secondaryTypes);
                        SingletonFactory factory = new SingletonFactory(beanDefinition);
                        module.register(factory);
                        ClassReference contextClass = Reflection.classOf(Context.class);
                        // Context is added as a secondary type after registration. The mapping key
                        // built below, the full class name plus "::" plus the root qualifier,
                        // points at the same factory, so a lookup by Context reaches the
                        // Application bean.
                        beanDefinition.secondaryTypes =
                                CollectionsKt.plus((Collection) beanDefinition.secondaryTypes, contextClass);
                        String mappingKey = ClassNames.fullName(contextClass) + "::" + rootQualifier;
                        Intrinsics.checkNotNullExpressionValue(mappingKey, "toString(...)");
                        module.mappings.put(mappingKey, factory);
                    } else {
                        ContextDefinition definition = new ContextDefinition(1, context);
                        EmptyList secondaryTypes = EmptyList.INSTANCE;
                        ClassReference contextClass = Reflection.classOf(Context.class);
                        Qualifier scopeQualifier = ScopeRegistry.ROOT_SCOPE_QUALIFIER;
                        BeanDefinition beanDefinition =
                                new BeanDefinition(scopeQualifier, contextClass, definition, kind, secondaryTypes);
                        // Plain contexts get a single binding under Context in the root scope,
                        // with no extra mapping.
                        module.register(new SingletonFactory(beanDefinition));
                    }
                    return unit;
                }
        }
    }
}
