/*
 * A singleton that loads images into ImageView instances through Glide. Each public method builds
 * a request, adds crop, corner, border or blur transformations, may add a thumbnail request that
 * shows while the main image loads, and may attach listeners that pass the outcome to callbacks.
 * Every loading method returns early on an invalid context, either directly or through the method
 * it calls, and empty urls fall back to a placeholder or load nothing. The two methods that take a
 * defaults mask turn set bits into the defaults of loadUrlWithPlaceholder and loadWithFallback.
 * The only shared state is currentUrl, read and written by loadIfChanged, and serviceLazy, read
 * when loadUrlWithPlaceholder's default placeholder is evaluated.
 */
package app.image3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Size
import android.widget.ImageView
import app.activity.AppResources as ListBinding
import logging.Logger
import app.audit.FollowCallController
import app.fragment.isContextInvalid
import app.ui2.ChatUiUtils
import app.util.AppUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.DataSource as ImageResource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target as ImageTarget2
import com.bumptech.glide.request.target.DrawableImageViewTarget
import text.StringCipher
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation as BorderTransformation
import com.bumptech.glide.request.transition.Transition
import java.io.File

object ImageLoader {
    /**
     * Url of the load that loadIfChanged started last. It is one value for every ImageView, so
     * while it is set, a call with the same url for a different view is skipped as well.
     */
    private var currentUrl = ""

    /**
     * Resolved from RalraTia on the first read of value. If resolveInstance returns null, that
     * read throws IllegalStateException; Kotlin's lazy stores no value after a throw, so the next
     * read tries again.
     */
    @JvmField
    val serviceLazy: Lazy<FollowCallController> = lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException("Riih mqtp ${FollowCallController::class.java} mrxivjegi")
    }

    /**
     * 加载静态图
     * @param view            展示的 ImageView
     */
    /**
     * Loads url as it is, with no crop or resize, so a view with adjustViewBounds takes the
     * image's own aspect (the user card's badge and identity icons: fixed height, free width).
     */
    fun loadAdaptiveImage(context: Context, view: ImageView, url: String?) {
        if (context.isContextInvalid())
            return
        // dontTransform stops Glide from adding the crop or fit that it would otherwise pick from
        // the ImageView's scaleType, so the bitmap keeps its own proportions.
        Glide.with(context).load(url).dontTransform().into(view)
    }

    @JvmStatic
    fun loadUri(context: Context, view: ImageView, uri: Uri, radius: Float? = null) {
        if (context.isContextInvalid())
            return
        // With no radius, only CenterCrop applies. With a radius such as 8f, the value is
        // converted by dipToPx and the StringDecoder rounded-corner transform runs after the crop,
        // so the corners are cut from the cropped bitmap.
        val options = if (radius == null) {
            RequestOptions().transform(CenterCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        } else {
            RequestOptions().transform(CenterCrop(), StringDecoder(app.fragment.AppUtils.dipToPx(radius).toInt()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }
        Glide.with(context)
            .asDrawable()
            .load(uri)
            .apply(options)
            .listener(ResultRequestListener(null))
            .into(view)
    }

    fun loadWithFallback(
        context: Context,
        view: ImageView,
        url: String?,
        placeholder: Any? = null,
        requestTransform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null,
        callback: LoadCallback? = null,
        crossFade: Boolean? = true,
    ) {
        // An Int placeholder is a resource id, and 0 means none. A Drawable is used as it is. Any
        // other value, including a String, yields null here, although the thumbnail request below
        // still tries to load it.
        val placeholderDrawable = when {
            placeholder is Int && placeholder != 0 -> ChatUiUtils.loadDrawable(context, placeholder)
            placeholder is Drawable -> placeholder
            else -> null
        }

        // A null, empty or whitespace-only url shows placeholderDrawable at once and starts no
        // request; the callback is not told.
        if (context.isContextInvalid() || url.isNullOrBlank()) {
            view.setImageDrawable(placeholderDrawable)
            return
        }

        var request = Glide.with(context)
            .load(url)

        // requestTransform runs before the listener is set, and RequestBuilder.listener replaces
        // earlier listeners rather than adding to them, so any listener that requestTransform sets
        // is dropped.
        if (requestTransform != null) {
            request = requestTransform(request)
        }

        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: ImageTarget2<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                Logger.LoggerInstance.d(
                    StringCipher.decode("KpmhiYxmp"),
                    "${StringCipher.decode("yvp> ")}$url 0ivvsv> ${e?.message}"
                )
                // Returning false lets Glide go on with its own failure handling on the target
                // after this callback has run.
                callback?.onLoadError(e)
                view.setImageDrawable(placeholderDrawable)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: ImageTarget2<Drawable>,
                dataSource: ImageResource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide put the drawable into the view itself; the callback
                // only learns the DataSource.
                callback?.onResourceReady2(dataSource)
                return false
            }
        })

        // A null crossFade counts as off. When it is on, the placeholder is loaded as a thumbnail
        // request that shows until the url's image arrives: an Int goes through ImageResources,
        // and anything else, even null, goes through asDrawable().load.
        if (crossFade == true) {
            val thumbnailRequest = Glide.with(context)
                .let { if (placeholder is Int) ImageResources.loadDrawableRequest(it, placeholder) else it.asDrawable().load(placeholder) }
            request = request.thumbnail(thumbnailRequest)
        }

        request.into(view)
    }

    /**
     * 根据 URL 加载网络图片
     */
    fun loadUrl(
        context: Context,
        view: ImageView,
        url: String?,
        cornerSdp: Float = 0f,
        imageNonNull: Any? = null,
        cornerResId: Int = 0,
        onLoadFailed: () -> Unit,
        onResourceReady: (Drawable) -> Unit,
    ) {
        // Both the given context and the view's own context must be valid, because the requests
        // below are built from the view.
        if (context.isContextInvalid() || view.context.isContextInvalid()) {
            return
        }
        // TextUtils.isEmpty matches only null or zero length, so a blank but non-empty url still
        // goes to Glide. An empty url shows imageNonNull directly and calls onLoadFailed even
        // though no request ran.
        if (TextUtils.isEmpty(url)) {
            when (imageNonNull) {
                is Drawable -> view.setImageDrawable(imageNonNull)
                is Int -> view.setImageResource(imageNonNull)
                else -> view.setImageDrawable(null)
            }
            onLoadFailed()
            return
        }
        // The circle crop draws a border of size dpToPx(cornerSdp), which is 0 when cornerSdp is
        // 0. Its second argument uses cornerResId only when cornerSdp and cornerResId are both
        // positive; otherwise it uses R.color.gqn for a positive cornerSdp and R.color.gku for
        // zero or less. CenterCrop is listed second, so it runs after the circle crop.
        val options = RequestOptions()
            .transform(BorderTransformation(app.util.AppUtils.dpToPx(cornerSdp).toInt(),
                if (cornerSdp > 0f) {
                    if (cornerResId > 0) {
                        ListBinding.getDimensionById(cornerResId)
                    } else {
                        ListBinding.getDimensionById(R.color.gqn)
                    }
                } else {
                    ListBinding.getDimensionById(R.color.gku)
                }), CenterCrop())

        // DISABLE_ANIMATION stops Glide from decoding the url as an animated GIF, so such an image
        // is shown still.
        val builder = Glide.with(view).load(url)
            .apply(options).set(GifOptions.DISABLE_ANIMATION, true)

        val thumbnail: RequestBuilder<Drawable>? = if (imageNonNull != null) {
            Glide.with(view).asDrawable().load(imageNonNull).apply(options)
        } else null

        val finalBuilder = if (thumbnail != null) builder.thumbnail(thumbnail) else builder
        // Both listener methods return true, which tells Glide the event is handled. On success
        // Glide does not put resource into the view, so the caller's onResourceReady receives it
        // instead; on failure Glide applies no error drawable.
        finalBuilder.apply(options).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: ImageTarget2<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                onLoadFailed()
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: ImageTarget2<Drawable>,
                dataSource: ImageResource,
                isFirstResource: Boolean,
            ): Boolean {
                onResourceReady(resource)
                return true
            }
        }).into(view)
    }

    fun loadResource(context: Context, view: ImageView, resId: Int) {
        if (context.isContextInvalid())
            return
        val options = RequestOptions().transform(CenterCrop())
        val requestManager = Glide.with(context)
        // Only a positive resId is requested through ImageResources; zero or a negative value
        // takes the File branch.
        val builder = if (resId > 0) {
            ImageResources.loadDrawableRequest(requestManager, resId)
        } else requestManager.asDrawable().load(File(""))
        builder.apply(options).into(view)
    }

    /**
     * 图片加载
     * @param url      加载的基础URL
     * @param placeholderRes Int   加载中图
     */
    @JvmOverloads
    fun loadUrlWithPlaceholder(
        context: Context,
        view: ImageView,
        url: String?,
        cornerSdp: Float = 0f,
        placeholderRes: Int = serviceLazy.value.let { R.mipmap.px5 },
        cornerResId: Int = 0,
    ) {
        // When the default placeholderRes is used, resolving it has already accessed serviceLazy,
        // and that throws if no service is registered.
        if (context.isContextInvalid() || view.context.isContextInvalid()) {
            return
        }
        // For an empty url, placeholderRes is set directly, without the circle and border that the
        // thumbnail path below applies to it.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholderRes)
            return
        }
        val options = RequestOptions()
            .transform(BorderTransformation(app.util.AppUtils.dpToPx(cornerSdp).toInt(),
                if (cornerSdp > 0f) {
                    if (cornerResId > 0) {
                        ListBinding.getDimensionById(cornerResId)
                    } else {
                        ListBinding.getDimensionById(R.color.gqn)
                    }
                } else {
                    ListBinding.getDimensionById(R.color.gku)
                }), CenterCrop())

        val builder = Glide.with(view).load(url)
        // The placeholder becomes a thumbnail only for a positive id, and it gets the same options
        // so it matches the final image's shape.
        val thumbnail: RequestBuilder<Drawable>? = if (placeholderRes > 0) {
            ImageResources.loadDrawableRequest(Glide.with(view), placeholderRes).apply(options)
        } else null

        val finalBuilder = if (thumbnail != null) builder.thumbnail(thumbnail) else builder
        finalBuilder.apply(options).into(view)
    }

    /**
     * loadUrlWithPlaceholder in the form the callers use: a mask whose bits 8 and 16 mark cornerSdp
     * and placeholderRes as not given (bit 32, cornerResId, is set in every call), so those take
     * loadUrlWithPlaceholder's defaults; Kotlin callers leave out what they don't give.
     */
    @JvmStatic
    @JvmOverloads
    fun loadUrlWithDefaults(
        context: Context,
        imageView: ImageView,
        url: String?,
        cornerSdp: Float = 0f,
        placeholderRes: Int? = null,
        defaults: Int = 0,
    ) {
        // Example: defaults 40 (bits 8 and 32) gives a corner of 0f whatever cornerSdp was passed.
        val corner = if (defaults and 8 != 0) 0f else cornerSdp
        // A null placeholderRes or bit 16 makes the shorter call, so loadUrlWithPlaceholder
        // evaluates its default and reads serviceLazy. cornerResId is never passed and stays 0.
        if (placeholderRes == null || defaults and 16 != 0) {
            loadUrlWithPlaceholder(context, imageView, url, corner)
        } else {
            loadUrlWithPlaceholder(context, imageView, url, corner, placeholderRes)
        }
    }

    /**
     * 根据 URL 加载网络图片
     */
    fun loadUrlWithCallbacks(
        context: Context,
        view: ImageView,
        url: String?,
        onLoadFailed: () -> Unit,
        onResourceReady: (Drawable) -> Unit,
    ) {
        // Only url and the callbacks pass through. A cornerSdp of 0 means a zero-size border with
        // R.color.gku, and with no imageNonNull there is no thumbnail.
        loadUrl(context, view, url, onLoadFailed = onLoadFailed, onResourceReady = onResourceReady)
    }

    @JvmStatic
    fun preload(context: Context, url: String?) {
        if (context.isContextInvalid())
            return
        if (TextUtils.isEmpty(url)) {
            return
        }
        // preload fetches and decodes the url into Glide's caches without a target, so a later
        // load of the same url can be served from the cache.
        Glide.with(context).load(url).preload()
    }

    /**
     * 针对于view download
     * @param context Context
     * @param view ImageView
     * @param url String
     */
    fun loadSized(
        context: Context,
        view: ImageView,
        url: String = "",
        placeholderRes: Int = 0,
        size: Size? = null,
        thumbnailRes: Int? = null,
    ) {
        if (context.isContextInvalid())
            return
        val requestManager = Glide.with(context)
        // An empty url loads placeholderRes instead, even when placeholderRes is 0.
        var builder = if (url.isEmpty()) {
            ImageResources.loadDrawableRequest(requestManager, placeholderRes)
        } else requestManager.load(url)
        // override applies only when both sides are positive; for example, Size(0, 200) leaves
        // Glide to size the image from the view.
        if (size != null && size.width > 0 && size.height > 0) {
            builder = builder.override(size.width, size.height)
        }
        if (thumbnailRes != null) {
            builder = builder.thumbnail(ImageResources.loadDrawableRequest(Glide.with(context), thumbnailRes))
        }
        builder.into(DrawableImageViewTarget(view))
    }

    /**
     * 只有当URL变化时才加载图片
     * @param iv ImageView
     * @param url String
     * @param mipmap Int
     */
    fun loadIfChanged(iv: ImageView, url: String, mipmap: Int) {
        val context = iv.context
        // Skipped loads are only logged; the view keeps what it already shows.
        if (TextUtils.isEmpty(url) || context.isContextInvalid()) {
            Logger.LoggerInstance.d(
                StringCipher.decode("hu1mqk"),
                StringCipher.decode("psehmrk mqk50vixyvr")
            )
            return
        }
        // A call with the url already stored in currentUrl returns without starting a request.
        if (currentUrl == url) {
            Logger.LoggerInstance.d(
                StringCipher.decode("hu1mqk"),
                StringCipher.decode("psehmrk mqk60vixyvr")
            )
            return
        }
        currentUrl = url
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Logger.LoggerInstance.d(StringCipher.decode("hu1mqk"), "wxevx pseh ${url}")
        // BlurTransformation(10, 15) blurs with radius 10 on a copy downsampled by 15 before
        // blurring.
        Glide.with(context).load(url).apply(
            RequestOptions().transform(BlurTransformation(10, 15))
        ).into(object : DrawableImageViewTarget(iv) {

            // super is not called; the drawable is set by hand inside try, so an exception from
            // setImageDrawable is logged instead of thrown.
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?,
            ) {
                Logger.LoggerInstance.d(
                    StringCipher.decode("hu1mqk"),
                    "${StringCipher.decode("srViwsyvgiVieh}A")}$resource"
                )
                currentUrl = StringCipher.decode("")
                try {
                    iv.setImageDrawable(resource)
                } catch (e: Exception) {
                    Logger.LoggerInstance.d(
                        StringCipher.decode("hu1mqk"),
                        "wixMqekiHve{efpi ivvsvA$e"
                    )
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                currentUrl = StringCipher.decode("")
                Logger.LoggerInstance.d(
                    StringCipher.decode("hu1mqk"),
                    "${StringCipher.decode("srPsehJempihA")}$errorDrawable"
                )
                try {
                    // On failure the mipmap resource is shown, with the same logging guard around
                    // it.
                    iv.setImageResource(mipmap)
                } catch (e: Exception) {
                    Logger.LoggerInstance.d(
                        StringCipher.decode("hu1mqk"),
                        "wixMqekiHve{efpi ivvsvA$e"
                    )
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                // Resetting currentUrl when the target is cleared means a later call with the same
                // url, which is never empty here, passes the equality check and loads again.
                currentUrl = ""
            }
        }
        )
    }

    @JvmStatic
    fun loadWithTransforms(
        context: Context,
        view: ImageView,
        url: String?,
        corner: Float? = null,
        placeholder: Any? = null,
        transforms: List<Transformation<Bitmap>>? = null,
        callback: LoadCallback? = null,
    ) {
        if (context.isContextInvalid())
            return

        // Transforms run in list order: CenterCrop first, then the corner one if given, then the
        // caller's transforms.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        transformations.add(CenterCrop())

        if (corner != null) {
            // The corner is given in dip and converted to pixels for the rounded-corner radius.
            transformations.add(StringDecoder(app.fragment.AppUtils.dipToPx(corner).toInt()))
        }

        if (!transforms.isNullOrEmpty()) {
            transformations.addAll(transforms)
        }

        val options = RequestOptions().transform(*transformations.toTypedArray())

        var request = Glide.with(context).load(url)

        // The placeholder thumbnail gets the same transformations, so it is cropped and rounded
        // like the final image.
        if (placeholder != null) {
            val placeholderRequest = Glide.with(context)
                .let { if (placeholder is Int) ImageResources.loadDrawableRequest(it, placeholder) else it.asDrawable().load(placeholder) }
                .apply(options)
            request = request.thumbnail(placeholderRequest)
        }

        request.apply(options)
            .listener(ResultRequestListener(callback))
            .into(view)
    }

    /**
     * loadWithFallback in the form the callers use: their argument names, and a mask whose bits
     * 8, 16, 32 and 64 mark placeholder, requestTransform, loadCallback and crossFade as not
     * given, so those take their defaults (crossFade then is true).
     */
    @JvmStatic
    @JvmOverloads
    fun loadWithFallbackDefaults(
        ctx: Context,
        imageView: ImageView,
        url: String?,
        placeholder: Any? = null,
        requestTransform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null,
        loadCallback: LoadCallback? = null,
        crossFade: Boolean? = true,
        defaults: Int = 0,
    ) {
        // Example: defaults 120 (8+16+32+64) passes null, null, null and true whatever arguments
        // came in, while defaults 0 passes every argument through unchanged.
        loadWithFallback(
            ctx,
            imageView,
            url,
            if (defaults and 8 != 0) null else placeholder,
            if (defaults and 16 != 0) null else requestTransform,
            if (defaults and 32 != 0) null else loadCallback,
            if (defaults and 64 != 0) true else crossFade,
        )
    }

    /**
     * Receives the outcome from loadWithFallback's listener. onResourceReady2 gets Glide's
     * DataSource, which says whether the image came from memory, disk or a remote source;
     * onLoadError gets the GlideException, which may be null.
     */
    interface LoadCallback {
        fun onResourceReady2(source: ImageResource?)
        fun onLoadError(e: GlideException?)
    }
}
