package app.net4;

import app.config4.DomainEntry;
import app.report.ErrorReporter;
import app.route.ProbeDefaults;
import app.route.Route;
import app.bootstrap.ServiceLocator;
import app.core3.AppApplication;
import app.strings.ReviewConfig;
import app.tag.RequestTagStore;

import com.syradex.lib.domain_optimization_api.utils.HttpUrl;

import pelteza.ServiceDelegate;
import pelteza.UrlRouter;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ErrorCode;

public final class RedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String info;
        // Same fallback as ErrorReporter: info is "" when there is no app or no value.
        if (AppApplication.instance != null) {
            info = ProbeDefaults.info.get();
        } else {
            info = null;
        }
        if (info == null) {
            info = "";
        }

        try {
            String requestUrl = request.url().toString();
            // A parse or routing failure is caught below and the original request proceeds.
            HttpUrl parsedUrl = HttpUrl.Parser.parse(requestUrl);

            Route route = UrlRouter.instance.createDomainProcessors(parsedUrl);
            // Flags 12 null altHost and url; with fireAndForget true and no 0x40, ErrorReporter
            // launches no job and only touches the device config.
            if (route instanceof Route.Unresolved) {
                ServiceLocator.getService().d(
                        ReviewConfig.decodeString("FegoytHsqemrViuyiwxMrxivgitxsv"),
                        ReviewConfig.decodeString("vitpegi gsrjmk iqtx}> yvpA")
                                + parsedUrl
                                + ReviewConfig.decodeString(" hexeA")
                                + ServiceDelegate.INSTANCE.getConfig()
                                + ReviewConfig.decodeString(" wsyvgiA")
                                + info);
                ErrorReporter.report(
                        ErrorCode.INTERNAL_ERROR.getHttpCode(),
                        parsedUrl.host, null, null, info,
                        new Exception(ReviewConfig.decodeString("gerrsx jsyrh FegoytHsqemrGsrjmk")),
                        true, 12);
            } else if (route instanceof Route.Resolved) {
                Route.Resolved resolved = (Route.Resolved) route;
                String routedHost = resolved.host;
                DomainEntry routedAddr = resolved.address;

                okhttp3.HttpUrl.Builder b = request.url().newBuilder();

                String scheme = routedAddr.getScheme();
                // Scheme, host and port each fall back to the parsed original when the route
                // leaves them null.
                if (scheme == null) {
                    scheme = parsedUrl.scheme;
                }
                b.scheme(scheme);

                String host = routedAddr.getDomain();
                if (host == null) {
                    host = parsedUrl.host;
                }
                b.host(host);

                Integer overridePort = routedAddr.getPort();
                int port = overridePort != null ? overridePort : parsedUrl.port;
                // A port of -1 means none is known, so the builder keeps the request's own port.
                if (port != -1) {
                    b.port(port);
                }

                okhttp3.HttpUrl newUrl = b.build();

                RequestTagStore.RequestTag tag = new RequestTagStore.RequestTag(
                        parsedUrl.baseUrl(),
                        routedHost,
                        routedAddr.toDebugString());
                Call call = chain.call();
                // tags is shared across calls; every writer must hold this same lock. Nothing here
                // removes the entry.
                synchronized (RequestTagStore.instance) {
                    RequestTagStore.tags.put(call, tag);
                }

                ServiceLocator.getService().i(
                        ReviewConfig.decodeString("FegoytHsqemrViuyiwxMrxivgitxsv"),
                        ReviewConfig.decodeString("vitpegi wyggiww> sph yvp>")
                                + parsedUrl
                                + ReviewConfig.decodeString("0 ri{ yvp>")
                                + newUrl
                                + ReviewConfig.decodeString(" wsyvgiA")
                                + info);
                // Flags 32 drop the cause; fireAndForget with no 0x40 means only the config is
                // touched.
                ErrorReporter.report(200, request.url().host(),
                        newUrl.host(), newUrl.toString(),
                        info, null, true, 32);
                // The request is replaced last, so an exception above leaves the original URL in
                // use.
                request = request.newBuilder().url(newUrl).build();
            } else {
                // An unknown route type is handled by the catch below like any other failure.
                throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            ServiceLocator.getService().e(
                    ReviewConfig.decodeString("FegoytHsqemrViuyiwxMrxivgitxsv"),
                    ReviewConfig.decodeString("vitpegi ivvsv> ")
                            + e.getMessage()
                            + ReviewConfig.decodeString(" wsyvgiA")
                            + info);
            // Flags 76 (0x40|0x8|0x4) null altHost and url, keep e as the cause and always launch
            // a ReportJob.
            ErrorReporter.report(
                    ErrorCode.INTERNAL_ERROR.getHttpCode(),
                    request.url().host(), null, null, info, e, false, 76);
        }

        // Routing never blocks the call: the request proceeds whether rewritten or not, and only
        // proceed's own IOException escapes.
        return chain.proceed(request);
    }
}
