/*
 * Packs many unrelated one-argument callbacks into one Kotlin Function1 class: the kind fixed at
 * construction picks a branch, which casts the argument to the type that branch expects and then
 * either returns a static helper's result or changes the argument and returns Unit. Kinds 0 to 20
 * forward to conversion and formatting helpers in crypto, fetch, file system, type conversion, log
 * box, notification, SSL and menu code. Most of kinds 21 to 27, and the default branch, write
 * attributes or flags into a layout builder or draw scope. Where a branch casts, a non-null
 * argument of the wrong type throws ClassCastException.
 */
package expo.modules.crypto;

import containers.ContainerRef;

import slots.SlotKey;

import android.os.Bundle;

import screens.CrossfadeEngine;

import com.jalderix.nitro.queueplayer.PlaybackStateAction;

import expo.modules.fetch.NativeResponse;
import expo.modules.fetch.ResponseState;
import expo.modules.filesystem.FileSystemDirectory;
import expo.modules.filesystem.unifiedfile.JavaFile;
import expo.modules.filesystem.unifiedfile.UnifiedFileInterface;
import expo.modules.kotlin.ModuleHolder;
import expo.modules.kotlin.classcomponent.ClassComponentBuilder;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.EnumNoSuchValueException;
import expo.modules.kotlin.jni.JSIContext;
import expo.modules.kotlin.jni.JavaScriptTypedArray;
import expo.modules.kotlin.records.formatters.PropertySelector;
import expo.modules.kotlin.types.EitherTypeConverterKt;
import expo.modules.kotlin.types.TypeConverterCollection;
import expo.modules.kotlin.types.TypedArrayTypeConverter;
import expo.modules.kotlin.types.descriptors.TypeDescriptor;
import expo.modules.kotlin.views.ExpoComposeView;
import expo.modules.kotlin.views.OnAttachAfterDetachmentListener;
import expo.modules.logbox.ExpoLogBoxReflectionExtensionsKt;
import expo.modules.notifications.UtilsKt;
import expo.modules.ssltrust.CertificateInspector;
import expo.modules.ssltrust.SslTrustStore;
import expo.modules.ui.menu.DropdownMenuKt;

import screens.UnrecognisedContainerType;
import screens.LayoutAttributes;

import java.io.File;

import drawing.ScopeProperty;
import drawing.DrawScope;
import drawing.ScopeKeys;
import drawing.SplashView;
import drawing.DrawScopeOps;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import common.Unit;

/** One-argument function that dispatches to one of many callbacks, chosen by {@code kind}. */
public final class CryptoInvokeFunction implements Function1 {
    /**
     * Set once at construction; it selects the branch taken by every invoke call.
     */
    public final int kind;

    public CryptoInvokeFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Shared return value for each branch that acts on its argument instead of computing a
        // result.
        kotlin.Unit unit = Unit.instance;
        switch (i) {
            case 0:
                // Kinds 0, 18 and 19 all take a Byte but route it to formatByte in three different
                // classes.
                return CryptoModule.formatByte((Byte) obj);
            case 1:
                return NativeResponse.describeState((ResponseState) obj);
            case 2:
                return FileSystemDirectory.convertEntry((UnifiedFileInterface) obj);
            case 3:
                return FileSystemDirectory.describeEntry((UnifiedFileInterface) obj);
            case 4:
                return JavaFile.wrapFile((File) obj);
            case 5:
                return ClassComponentBuilder.invokeWithArgs((Object[]) obj);
            case 6:
                return EnumNoSuchValueException.quoteEnumName((Enum) obj);
            case 7:
                return EnumNoSuchValueException.formatEnumValue((Enum) obj);
            case 8:
                return JSIContext.mapModuleHolder((ModuleHolder) obj);
            case 9:
                // Kinds 9 and 16 pass the argument on without a cast, so any object, null
                // included, reaches the helper.
                return PropertySelector.ActionBuilder.applyAction(obj);
            case 10:
                return EitherTypeConverterKt.describeType((TypeDescriptor) obj);
            case 11:
                return TypeConverterCollection.mapPair((Pair) obj);
            case 12:
                return TypeConverterCollection.mapException((CodedException) obj);
            case 13:
                return TypedArrayTypeConverter.convertTypedArray((JavaScriptTypedArray) obj);
            case 14:
                return TypeDescriptor.describeDescriptor((TypeDescriptor) obj);
            case 15:
                return OnAttachAfterDetachmentListener.runCallback((Runnable) obj);
            case 16:
                return ExpoLogBoxReflectionExtensionsKt.mapReflected(obj);
            case 17:
                return UtilsKt.convertBundle((Bundle) obj);
            case 18:
                return CertificateInspector.formatByte((Byte) obj);
            case 19:
                return SslTrustStore.formatByte((Byte) obj);
            case 20:
                return DropdownMenuKt.mapComposeView((ExpoComposeView) obj);
            case 21:
                CrossfadeEngine builder = (CrossfadeEngine) obj;
                // the upper 32 bits of the packed size
                builder.put(LayoutAttributes.widthAttribute, (int) (builder.bounds().packedSize() >> 32));
                // The offset attribute is written as 0.0f on every call of this branch.
                builder.put(LayoutAttributes.offsetAttribute, (float) 0);
                return unit;
            case 22:
                // Kinds 22 and 23 both apply type 0; kind 24 differs only by passing 1.
                DrawScopeOps.applyType((DrawScope) obj, 0);
                return unit;
            case 23:
                DrawScopeOps.applyType((DrawScope) obj, 0);
                return unit;
            case 24:
                DrawScopeOps.applyType((DrawScope) obj, 1);
                return unit;
            case 25:
                ContainerRef extraAttributesRef = UnrecognisedContainerType.containerRef;
                // Reads the static container reference into a local and returns Unit; the argument
                // is neither cast nor touched.
                return unit;
            case 26:
                DrawScope scope = (DrawScope) obj;
                SlotKey[] slotKeyArr = DrawScopeOps.delegatedProperties;
                ScopeProperty scopeProperty = ScopeKeys.flagKey;
                SlotKey slotKey = DrawScopeOps.delegatedProperties[5];
                // Kinds 26 and 27 both store Boolean.TRUE under flagKey in the draw scope.
                scope.set(scopeProperty, Boolean.TRUE);
                return unit;
            case 27:
                DrawScope scope2 = (DrawScope) obj;
                SlotKey[] slotKeyArr2 = DrawScopeOps.delegatedProperties;
                ScopeProperty scopeProperty2 = ScopeKeys.flagKey;
                SlotKey slotKey2 = DrawScopeOps.delegatedProperties[5];
                scope2.set(scopeProperty2, Boolean.TRUE);
                return unit;
            case 28:
                Integer num = (Integer) obj;
                // Unboxing throws NullPointerException on a null argument; otherwise the same
                // Integer is returned unchanged.
                num.intValue();
                return num;
            default:
                DrawScope scope3 = (DrawScope) obj;
                // Reached by any kind outside 0 to 28, negatives included: each call builds a new
                // SplashView and stores it under rangeKey.
                SplashView save = new SplashView(new PlaybackStateAction(23), new PlaybackStateAction(23), false);
                SlotKey[] slotKeyArr3 = DrawScopeOps.delegatedProperties;
                ScopeProperty scopeProperty3 = ScopeKeys.rangeKey;
                SlotKey slotKey3 = DrawScopeOps.delegatedProperties[12];
                scope3.set(scopeProperty3, save);
                return unit;
        }
    }
}
