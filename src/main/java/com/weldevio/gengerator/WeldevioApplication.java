package com.weldevio.gengerator;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.LazyKt;

import unnamed.ThrowHelpers;
import unnamed.AnimatedDecoderFactory;
import unnamed.Errors;
import unnamed.PurchaseManager;
import unnamed.AlternativeBillingClient;
import unnamed.BillingSetup;
import unnamed.BillingClient;
import unnamed.NetworkHolder;
import coil.ImageLoader;
import unnamed.GifDecoderFactory;
import unnamed.ContextHolder;
import unnamed.ImageLoaderProvider;
import unnamed.RequestComponents;
import unnamed.GuestSession;
import unnamed.AppContainer;
import unnamed.ImageLoaderConfig;
import unnamed.CrashHandler;
import unnamed.AppLogger;
import unnamed.ImageLoaderLazy;
import unnamed.AppLifecycleObserver;
import unnamed.AtomicHelper;
import unnamed.ExtraDecoderFactory;

/**
 * Application entry point; it also supplies the app's image loader through ImageLoaderProvider.
 */
public final class WeldevioApplication extends Application implements ImageLoaderProvider {
   /**
    * Set in onCreate, so it stays null until the platform has created the Application.
    */
   public static WeldevioApplication instance;

   /** The date format, locale and time zone of the customer-service screens' dates. */
   public static final String UTC_DATE_WITHOUT_TIME = "yyyy-MM-dd";
   public static final Locale ENGLISH_LOCALE = Locale.ENGLISH;
   public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

   /**
    * Builds the image loader. Memory cache, disk cache and call factory are lazy and keyed 0, 1
    * and 2 in ImageLoaderLazy, so none is built until first used. Only the fifth component list
    * gets entries: the decoder factories.
    */
   public final ImageLoader createComponent() {
      ContextHolder holder = new ContextHolder(this);
      holder.prepare();
      holder.memoryCacheLazy = LazyKt.lazy(new ImageLoaderLazy(this, 0));
      holder.diskCacheLazy = LazyKt.lazy(new ImageLoaderLazy(this, 1));
      holder.callFactoryLazy = LazyKt.lazy(new ImageLoaderLazy(this, 2));
      ArrayList interceptors = new ArrayList();
      ArrayList mappers = new ArrayList();
      ArrayList keyers = new ArrayList();
      ArrayList fetcherFactories = new ArrayList();
      ArrayList decoderFactories = new ArrayList();
      // The platform image decoder is only available from API 28 on
      if (Build.VERSION.SDK_INT >= 28) {
         decoderFactories.add(new AnimatedDecoderFactory());
      } else {
         decoderFactories.add(new GifDecoderFactory());
      }

      // Added after the GIF decoder, so it is always second in the decoder list.
      decoderFactories.add(new ExtraDecoderFactory());
      holder.components = new RequestComponents(
         AtomicHelper.toImmutableList(interceptors),
         AtomicHelper.toImmutableList(mappers),
         AtomicHelper.toImmutableList(keyers),
         AtomicHelper.toImmutableList(fetcherFactories),
         AtomicHelper.toImmutableList(decoderFactories)
      );
      holder.options = ImageLoaderConfig.copy(holder.options, null, 16383);
      return holder.build();
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      instance = this;
      // Install the crash handler only once, and keep the handler that was there before. Without
      // the null check, the saved handler could be replaced by our own CrashHandler.
      if (AppLogger.defaultExceptionHandler == null) {
         AppLogger.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
         Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
      }

      Context applicationContext = this.getApplicationContext();
      // The billing client is static, so it is built once per process and later calls keep the
      // first one.
      if (PurchaseManager.billingClient == null) {
         AppContainer container = new AppContainer(17);
         BillingSetup builder = new BillingSetup(applicationContext);
         ThrowHelpers adapter = new ThrowHelpers();
         builder.listener = adapter;
         builder.pendingPurchases = container;
         builder.enabled = true;
         // Either failure returns from onCreate, which also skips the network callback, lifecycle
         // observer and session setup below.
         if (builder.listener == null) {
            Errors.fail("Please provide a valid listener for purchases updates.");
            return;
         } else if (builder.pendingPurchases == null) {
            Errors.fail("Pending purchases for one-time products must be supported.");
            return;
         } else {
            builder.pendingPurchases.getClass();
            ThrowHelpers listener = builder.listener;
            AppContainer it = builder.pendingPurchases;
            // isAlternative picks AlternativeBillingClient. A null listener picks the constructors
            // that take no listener.
            if (listener == null) {
               if (builder.isAlternative()) {
                  BillingClient billingClient1 = new AlternativeBillingClient(it, applicationContext, builder);
                  PurchaseManager.billingClient = billingClient1;
               } else {
                  BillingClient billingClient = new BillingClient(it, applicationContext, builder);
                  BillingClient billingClient1 = billingClient;
                  PurchaseManager.billingClient = billingClient1;
               }
            } else if (builder.isAlternative()) {
               BillingClient billingClient = new AlternativeBillingClient(it, applicationContext, listener, builder);
               BillingClient billingClient1 = billingClient;
               PurchaseManager.billingClient = billingClient1;
            } else {
               BillingClient billingClient = new BillingClient(it, applicationContext, listener, builder);
               BillingClient billingClient1 = billingClient;
               PurchaseManager.billingClient = billingClient1;
            }
         }
      }
      // Registered on every process start. NetworkHolder must already hold a connectivity manager
      // here.
      NetworkHolder.connectivityManager.registerDefaultNetworkCallback(NetworkHolder.networkCallback);
      ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new AppLifecycleObserver());

      // Errors from the session init are printed and swallowed, so startup still finishes.
      try {
         GuestSession.initAppsFlyer(this.getApplicationContext());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
