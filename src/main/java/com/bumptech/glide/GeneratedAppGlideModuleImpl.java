package com.bumptech.glide;

import android.content.Context;
import java.util.Collections;
import java.util.Set;
import org.dradanix.ioliya.base.image.MyOkHttpGlideModule;

/**
 * Hand-written form of what Glide's annotation processor generates: Glide looks this class up by name and so
 * runs MyOkHttpGlideModule's registerComponents (the app has no annotation processor).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyOkHttpGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyOkHttpGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
