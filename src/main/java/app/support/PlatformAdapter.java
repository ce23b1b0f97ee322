/*
 * Implements many small callback interfaces in one class, with an int kind picking the behaviour
 * of the methods that switch on it. Static helpers marshal a list into bundle bytes, open a GET
 * connection and build a straight-line Path. Instance methods open file descriptors, set them as
 * media data sources and close them. Others query the codec list, map subtitle MIME types to
 * decoders, log install results and executor errors, and append native ads to a cache. PerfLogger
 * fills sharedInstance lazily with kind 0, the kind that makes u, v and w throw.
 */
package app.support;

import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import c6.e_2;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.u0_2;

import d6.k_2;

import e0.b0_2;
import e0.o_2;

import e4.c_2;

import f0.k3_2;

import j6.f0_2;
import j6.i_2;
import j6.j_2;
import j6.s_2;
import j6.t_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import l2.y_2;

import ads.cache.AdCacheManager;
import ads.cache.CachedAd;

import m6.a0_2;
import m6.e0_2;

import o2.d_2;

import q6.f_2;

public final class PlatformAdapter implements b0_2, y_2, d_2, c_2, i6.b_2, t_2, i_2, e0_2, p6.a_2, f_2, j0_2, i8.b_2 {
   public static PlatformAdapter sharedInstance;
   public static PlatformAdapter alternateInstance;
   /**
    * Set only by the constructors: 9 from the no-argument one, 25 from the single-object one,
    * otherwise the value passed in. The value 25 changes c, 0 changes u, v, w and f's log text,
    * and 21 and 23 change z.
    */
   public int kind;

   public PlatformAdapter() {
      this(9, null);
   }

   public PlatformAdapter(int kind) {
      this.kind = kind;
   }

   public PlatformAdapter(int kind, Object unused) {
      this.kind = kind;
   }

   public PlatformAdapter(Object unused) {
      this(25, null);
   }

   /**
    * Converts the list, stores it under key c in a Bundle, writes that to a Parcel and returns the
    * marshalled bytes. The parcel is recycled only after marshall has copied its contents out.
    */
   public static byte[] toBundleBytes(List items) {
      ArrayList parcelables = com.bumptech.glide.d_2.y(items);
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("c", parcelables);
      Parcel parcel = Parcel.obtain();
      parcel.writeBundle(bundle);
      byte[] bytes = parcel.marshall();
      parcel.recycle();
      return bytes;
   }

   /**
    * connect is called before wrapping, so an unreachable host or a malformed URL surfaces here as
    * an IOException.
    */
   public static v5.a_2 openConnection(String url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return new v5.a_2(connection);
   }

   public static Path linePath(float startX, float startY, float endX, float endY) {
      Path path = new Path();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      return path;
   }

   @Override
   public f6.e0_2 a(f6.e0_2 resource, k_2 options) {
      // A read-only view is taken so reading from it does not move the source buffer's position.
      ByteBuffer buffer = ((e_2)((o6.c_2)resource.a()).a.a.a).d.asReadOnlyBuffer();
      AtomicReference bufferRef = x6.c_2.a;
      x6.b_2 safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         byte[] array = buffer.array();
         int arrayOffset = buffer.arrayOffset();
         int limit = buffer.limit();
         safeArray = new x6.b_2(array, arrayOffset, limit);
      } else {
         safeArray = null;
      }

      byte[] bytes;
      if (safeArray != null && safeArray.b == 0 && safeArray.c == safeArray.a.length) {
         bytes = buffer.array();
      } else {
         // Copies every byte from index 0 up to the limit into a new array through a further
         // read-only view, again leaving the original's position alone.
         ByteBuffer readOnly = buffer.asReadOnlyBuffer();
         bytes = new byte[readOnly.limit()];
         ((Buffer)readOnly).position(0);
         readOnly.get(bytes);
      }

      return new a0_2(bytes);
   }

   @Override
   public Class b() {
      return ParcelFileDescriptor.class;
   }

   @Override
   public void c(MediaMetadataRetriever retriever, Object source) {
      // Kind 25 expects an AssetFileDescriptor and passes its start offset and length, so only
      // that slice is read. Every other kind expects a ParcelFileDescriptor and reads the whole
      // descriptor.
      switch(kind) {
      case 25:
         AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
         retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
         return;
      default:
         retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   @Override
   public void d(o_2 node, boolean flag) {
   }

   @Override
   public MediaCodecInfo e(int index) {
      return MediaCodecList.getCodecInfoAt(index);
   }

   @Override
   public void f(sp nativeAd) {
      // Both branches clear the caching flag, stamp the ad with the current time and append it to
      // the shared cache; kind 0 differs only in the log text.
      switch(kind) {
      case 0:
         Log.e("native_ad", "native cache success");
         AdCacheManager.nativeCaching = false;
         CachedAd cachedAd = new CachedAd();
         cachedAd.timestamp = System.currentTimeMillis();
         cachedAd.nativeAd = nativeAd;
         AdCacheManager.nativeCache.add(cachedAd);
         break;
      default:
         Log.e("native_ad", "native cache success new");
         AdCacheManager.nativeCaching = false;
         CachedAd newCachedAd = new CachedAd();
         newCachedAd.timestamp = System.currentTimeMillis();
         newCachedAd.nativeAd = nativeAd;
         AdCacheManager.nativeCache.add(newCachedAd);
      }

   }

   @Override
   public boolean g(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
      return false;
   }

   @Override
   public int h() {
      return MediaCodecList.getCodecCount();
   }

   @Override
   public Object i(File file) throws FileNotFoundException {
      // Opens the file read-only and throws FileNotFoundException when it cannot be opened. b
      // reports this descriptor's class, and m closes what this returns.
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
   }

   @Override
   public boolean j(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      // True only for the pair secure-playback with video/avc; any other feature or MIME type
      // gives false.
      return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
   }

   @Override
   public boolean k() {
      return false;
   }

   /**
    * The first switch maps the MIME string to an index and the second builds the decoder for that
    * index; for example text/vtt maps to 3 and takes the case 3 constructor. A null or unlisted
    * MIME type throws IllegalArgumentException.
    */
   public m3.c_2 createSubtitleDecoder(a2.b0_2 format) {
      String mimeType = format.l;
      if (mimeType != null) {
         int decoderIndex = -1;
         switch(mimeType) {
         case "application/dvbsubs":
            decoderIndex = 0;
            break;
         case "application/pgs":
            decoderIndex = 1;
            break;
         case "application/x-mp4-vtt":
            decoderIndex = 2;
            break;
         case "text/vtt":
            decoderIndex = 3;
            break;
         case "application/x-quicktime-tx3g":
            decoderIndex = 4;
            break;
         case "text/x-ssa":
            decoderIndex = 5;
            break;
         case "application/x-mp4-cea-608":
            decoderIndex = 6;
            break;
         case "text/x-exoplayer-cues":
            decoderIndex = 7;
            break;
         case "application/cea-608":
            decoderIndex = 8;
            break;
         case "application/cea-708":
            decoderIndex = 9;
            break;
         case "application/x-subrip":
            decoderIndex = 10;
            break;
         case "application/ttml+xml":
            decoderIndex = 11;
            break;
         default:
            break;
         }

         // Only the two CEA-608 types and CEA-708 use this channel value.
         int channel = format.k0;

         switch(decoderIndex) {
         case 0:
            return new o3.a_2(format.n);
         case 1:
            return new p3.b_2();
         case 2:
            return new u3.a_2();
         case 3:
            return new u3.i_2();
         case 4:
            return new t3.a_2(format.n);
         case 5:
            return new q3.a_2(format.n);
         // Both CEA-608 MIME types build the same decoder class, with the MIME string passed
         // along.
         case 6:
         case 8:
            return new n3.c_2(channel, mimeType);
         case 7:
            return new o2.c_2();
         case 9:
            return new n3.f_2(channel, format.n);
         case 10:
            return new r3.a_2();
         case 11:
            return new s3.d_2();
         default:
            throw new IllegalArgumentException(k3_2.l("Attempted to create decoder for unsupported MIME type: ", mimeType));
         }
      } else {
         throw new IllegalArgumentException(k3_2.l("Attempted to create decoder for unsupported MIME type: ", mimeType));
      }
   }

   /**
    * Accepts exactly the twelve MIME types createSubtitleDecoder maps, so a true result means that
    * method will not reach its unsupported-type exception.
    */
   public boolean isTextMimeType(a2.b0_2 format) {
      String mimeType = format.l;
      return "text/vtt".equals(mimeType) || "text/x-ssa".equals(mimeType) || "application/ttml+xml".equals(mimeType) || "application/x-mp4-vtt".equals(mimeType) || "application/x-subrip".equals(mimeType) || "application/x-quicktime-tx3g".equals(mimeType) || "application/cea-608".equals(mimeType) || "application/x-mp4-cea-608".equals(mimeType) || "application/cea-708".equals(mimeType) || "application/dvbsubs".equals(mimeType) || "application/pgs".equals(mimeType) || "text/x-exoplayer-cues".equals(mimeType);
   }

   @Override
   public void m(Object data) throws IOException {
      ((ParcelFileDescriptor)data).close();
   }

   @Override
   public void n() {
   }

   @Override
   public void o() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public void p(Throwable throwable) {
      // Nothing is written unless the error level is loggable for the tag.
      if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
         Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
      }
   }

   @Override
   public boolean r(o_2 node) {
      return false;
   }

   @Override
   public void s(int code, Object data) {
      // Codes without a case, such as 0 or 9, keep the empty message.
      String message = "";
      switch(code) {
      case 1:
         message = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         message = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         message = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         message = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         message = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         message = "RESULT_PARSE_EXCEPTION";
         break;
      case 10:
         message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them data must be
      // a Throwable or null; code 7, for example, logs RESULT_IO_EXCEPTION with that throwable.
      // Every other code logs at debug level.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }
   }

   @Override
   public void u() {
      // Kind 0 throws UnsupportedOperationException here, as in v and w; other kinds do nothing.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
      }
   }

   @Override
   public a1_2 v(int id, int type) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         return new com.google.android.gms.internal.ads.e0_2();
      }
   }

   @Override
   public void w(u0_2 seekMap) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
      }
   }

   @Override
   public s_2 z(j6.y_2 factory) {
      // Kind 21 builds a loader around this adapter. Kind 23 passes the factory's result for Uri
      // and AssetFileDescriptor. Any other kind passes the factory's result for j_2 and
      // InputStream.
      switch(this.kind) {
      case 21:
         s_2 delegatingLoader = new j6.e_2(0, new v5.c_2(15, this));
         return delegatingLoader;
      case 23:
         s_2 assetLoader = new j6.a0_2(factory.b(Uri.class, AssetFileDescriptor.class), 0);
         return assetLoader;
      default:
         s_2 streamLoader = new f0_2(factory.b(j_2.class, InputStream.class));
         return streamLoader;
      }
   }
}
