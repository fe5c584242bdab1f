/*
 * Builds the app's dependency objects on demand, one kind of object per integer id, asking
 * singletonC's provider fields for every dependency and casting each result. Building one object
 * can pull in a chain: the ApiService proxy needs the RestClient, which needs the HttpClient and
 * the Json instance. The HttpClient needs the AuthInterceptor, which needs the AuthTokenStore,
 * which needs the PreferencesProvider. Several objects take the application Context from the Hilt
 * context module.
 */
package app.component

import app.aichat.AiChatController
import app.aichat.ChatService
import app.asr.DashScopeClient
import app.asr.KeyStore
import app.asr.TranscribeSession
import app.audio.AudioContextHolder
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.cloudsync.CloudSyncManager
import app.cloudsync.FileTransferRepository
import app.docs.api.ApiService
import app.docs.api.AuthInterceptor
import app.docs.api.DocumentApiClient
import app.llm.LlmService
import app.llm.ProviderSettings
import app.membership.MembershipStore
import app.summary.SummaryPromptStore
import app.ui.home.DocumentService
import app.ui.home.FlowState
import notes.NotesStore
import archive.ArchiveStore
import auth.AuthRepository
import collections.StringResources
import com.selrivel.deal.data.api.ServiceUrls
import com.selrivel.deal.service.template.UserTemplateStore
import app.ui.bridge.BlockUtils
import config.ConfigBlock
import converter.JsonConverterFactory
import converter.JsonFormat
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import di.Provider
import http.ContentTypes
import http.HttpClient
import http.HttpClientBuilder
import http.interceptors
import http.WebAddressParser
import kotlinx.serialization.json.Json
import logging.LoggingInterceptor
import rest.DefaultConverters
import rest.PlatformDefaults
import rest.RestClient
import rest.ServiceInvocationHandler
import storage.AuthTokenStore
import storage.PersistentStore
import storage.PreferencesProvider
import strings.StringUtils
import summary.SummaryService
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Each instance is fixed to one id for its life, and a provider that returns an object of another
 * type fails at the cast with ClassCastException.
 */
class ProviderFactory(
  private val singletonC: SingletonComponentImpl,
  private val id: Int
) : Provider<Any> {
  /**
   * Nothing here caches: every call runs the branch for id again and constructs a new object. An
   * id with no branch, such as 30 or -1, throws AssertionError carrying that id.
   */
  private fun singleton(): Any {
    return when (id) {
      0 -> AiChatController(
        context =
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
        store = singletonC.persistentStoreProvider.get() as PersistentStore,
        service = singletonC.chatServiceProvider.get() as ChatService
      )

      1 -> PersistentStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))

      2 -> ChatService(singletonC.llmClientProvider.get() as LlmService)

      // The HttpClient and AuthTokenStore providers here are also used by DocumentApiClient, and
      // both ChatService and SummaryService wrap the LlmService provider.
      3 -> LlmService(
        client = singletonC.httpClientProvider.get() as HttpClient,
        tokenStore = singletonC.authTokenStoreProvider.get() as AuthTokenStore
      )

      // Assembles the HttpClient: the AuthInterceptor goes into the interceptor list before the
      // logging one, and the list keeps that order.
      4 -> {
        val authInterceptor = singletonC.authInterceptorProvider.get() as AuthInterceptor
        val logging = LoggingInterceptor()
        logging.level = 1
        val builder = HttpClientBuilder()
        builder.interceptors.add(authInterceptor)
        builder.interceptors.add(logging)
        // All three timeouts are in seconds: 15 to connect, 120 to read and 60 to write.
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(15L, unit)
        builder.readTimeout(120L, unit)
        builder.writeTimeout(60L, unit)
        HttpClient(builder)
      }

      5 -> AuthInterceptor(singletonC.authTokenStoreProvider.get() as AuthTokenStore)

      6 -> AuthTokenStore(singletonC.preferencesProviderProvider.get() as PreferencesProvider)

      7 -> PreferencesProvider(
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      )

      // ArchiveStore, NotesStore, UserTemplateStore, SummaryPromptStore and AiChatController all
      // draw on the same PersistentStore provider.
      8 -> ArchiveStore(singletonC.persistentStoreProvider.get() as PersistentStore)

      9 -> NotesStore(singletonC.persistentStoreProvider.get() as PersistentStore)

      10 -> FlowState()

      11 -> DocumentService(
        api = singletonC.documentApiClientProvider.get() as DocumentApiClient,
        summaryService = singletonC.summaryServiceProvider.get() as SummaryService,
        notesStore = singletonC.notesStoreProvider.get() as NotesStore,
        membership = singletonC.membershipStoreProvider.get() as MembershipStore
      )

      12 -> DocumentApiClient(
        context =
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
        client = singletonC.httpClientProvider.get() as HttpClient,
        tokenStore = singletonC.authTokenStoreProvider.get() as AuthTokenStore
      )

      13 -> SummaryService(
        llm = singletonC.llmClientProvider.get() as LlmService,
        settings = singletonC.providerSettingsProvider.get() as ProviderSettings
      )

      14 ->
          ProviderSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))

      15 ->
          UserTemplateStore(
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
        singletonC.persistentStoreProvider.get() as PersistentStore
      )

      16 -> AuthRepository(
        api = singletonC.apiServiceProvider.get() as ApiService,
        tokenStore = singletonC.authTokenStoreProvider.get() as AuthTokenStore,
        preferences = singletonC.preferencesProviderProvider.get() as PreferencesProvider
      )

      // Produces the ApiService: after the interface checks, a dynamic proxy sends every
      // ApiService method call to a ServiceInvocationHandler built on the RestClient.
      17 -> {
        val retrofit = singletonC.restClientProvider.get() as RestClient
        // The service type and every interface it extends must be non-generic interfaces before a proxy is made.
        if (!ApiService::class.java.isInterface) {
          throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Breadth-first walk over ApiService and its superinterfaces: each class's interfaces are
        // queued after it, so a type parameter anywhere above ApiService is also rejected. For
        // example, if ApiService extended a generic Paged<T>, the first pass would queue Paged,
        // and the second would throw, naming Paged as an interface of ApiService.
        val queue = ArrayDeque<Class<*>>(1)
        queue.add(ApiService::class.java)
        while (!queue.isEmpty()) {
          val candidate = queue.removeFirst()
          if (candidate.typeParameters.size != 0) {
            val message = StringBuilder("Type parameters are unsupported on ")
            message.append(candidate.name)
            if (candidate !== ApiService::class.java) {
              message.append(" which is an interface of ")
              message.append(ApiService::class.java.name)
            }
            throw IllegalArgumentException(message.toString())
          }
          Collections.addAll(queue, *candidate.interfaces)
        }
        val service = Proxy.newProxyInstance(
          ApiService::class.java.classLoader,
          arrayOf<Class<*>>(ApiService::class.java),
          ServiceInvocationHandler(retrofit)
        )
        // Proxy.newProxyInstance returns Object, and the cast holds because the proxy was created
        // for ApiService.
        service as ApiService
      }

      // Builds the RestClient from the shared HttpClient and Json, a checked base address, and
      // ordered converter and call adapter lists.
      18 -> {
        val okHttpClient = singletonC.httpClientProvider.get() as HttpClient
        val json = singletonC.jsonProvider.get() as Json
        val baseUrl = BlockUtils.concat(StringUtils.trimTrailing(ServiceUrls.of("api", "https://api.service.example"), '/'), "/")
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val url = WebAddressParser.parse(baseUrl)
        val segments = url.pathSegments
        // Any last path segment other than the empty string throws IllegalArgumentException, with
        // the parsed address in the message.
        if ("" != segments[segments.size - 1]) {
          throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        val mediaType = ContentTypes.parse("application/json")
        val format = JsonFormat(json)
        converterFactories.add(JsonConverterFactory(mediaType, format))
        val executor = PlatformDefaults.callbackExecutor
        val platform = PlatformDefaults.platform
        // No call adapter factories are supplied here, so this list ends up holding only the
        // platform defaults created for the callback executor.
        val adapterFactories = ArrayList<Any?>(callAdapterFactories)
        val defaultAdapters = platform.callAdapterFactories(executor)
        adapterFactories.addAll(defaultAdapters)
        val defaultConverters = platform.converterFactories()
        val size = defaultConverters.size
        // The capacity counts the built-in DefaultConverters(0) plus both lists. With one JSON
        // factory and two platform converters, it is 1 + 1 + 2 = 4.
        val capacity = converterFactories.size + 1 + size
        // Converters are ordered: built-in first, then the JSON one, then the platform defaults.
        val allConverters = ArrayList<Any?>(capacity)
        allConverters.add(DefaultConverters(0))
        allConverters.addAll(converterFactories)
        allConverters.addAll(defaultConverters)
        // RestClient receives both lists as read-only views, so no converters or adapters can be
        // added or reordered through them.
        val unmodifiableConverters = Collections.unmodifiableList(allConverters)
        val unmodifiableAdapters = Collections.unmodifiableList(adapterFactories)
        RestClient(okHttpClient, url, unmodifiableConverters, unmodifiableAdapters)
      }

      19 -> {
        val json = Json(builderAction = ConfigBlock(8))
        StringResources.checkNotNull(json)
        json
      }

      20 -> MembershipStore(
        api = singletonC.apiServiceProvider.get() as ApiService
      )

      21 ->
          SummaryPromptStore(singletonC.persistentStoreProvider.get() as PersistentStore)

      22 ->
          AudioPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))

      23 -> AudioContextHolder(
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      )

      // DashScopeClient and TranscribeSession both take their KeyStore from the same provider,
      // while KeyStore itself is built with no arguments.
      24 -> DashScopeClient(
        keyStore = singletonC.keyStoreProvider.get() as KeyStore
      )

      25 -> KeyStore()

      // Building CloudSyncManager also resolves FileTransferRepository, which in turn needs the
      // ApiService proxy and the HttpClient.
      26 -> CloudSyncManager(
        context =
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
        api = singletonC.apiServiceProvider.get() as ApiService,
        tokenStore = singletonC.authTokenStoreProvider.get() as AuthTokenStore,
        fileTransferRepository = singletonC.fileTransferRepositoryProvider.get() as FileTransferRepository
      )

      27 -> FileTransferRepository(
        context =
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
        apiService = singletonC.apiServiceProvider.get() as ApiService,
        okHttpClient = singletonC.httpClientProvider.get() as HttpClient
      )

      28 -> AudioRecorder(
        context =
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      )

      29 -> TranscribeSession(
        keyStore = singletonC.keyStoreProvider.get() as KeyStore
      )

      else -> throw AssertionError(id)
    }
  }

  /**
   * get() only delegates, so each call returns whatever a fresh singleton() run builds.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): Any = singleton() as Any
}
