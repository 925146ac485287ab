/*
 * Creates each repository once, on first use, and hands that same instance to every caller. All
 * network repositories share RetrofitClient.apiService, so the first repository touched also
 * builds the Retrofit client. The many accessor functions are aliases: for example,
 * authRepository() and auth() both return the same AuthRepository.
 */
package unnamed

import com.weldevio.gengerator.net.repository.AIRepository
import com.weldevio.gengerator.net.repository.AccountRepository
import com.weldevio.gengerator.net.repository.AuthRepository
import com.weldevio.gengerator.net.repository.CustomerServiceRepository
import com.weldevio.gengerator.net.repository.PaymentRepository
import com.weldevio.gengerator.net.repository.ToolRepository
import com.weldevio.gengerator.net.repository.UploadFileRepository
import com.weldevio.gengerator.ui.generation.AppDatabase

/** One locator over ApiService and the repositories, under the names its callers use. */
object RepositoryProvider {
    /**
     * lazy uses its default synchronized mode, so concurrent first calls still build one instance.
     */
    private val auth by lazy { AuthRepository(RetrofitClient.apiService) }
    private val ai by lazy { AIRepository(RetrofitClient.apiService) }
    private val tool by lazy { ToolRepository(RetrofitClient.apiService) }
    private val customerServiceRepo by lazy { CustomerServiceRepository(RetrofitClient.apiService) }
    private val payment by lazy { PaymentRepository(RetrofitClient.apiService) }

    @JvmStatic val accountRepository by lazy { AccountRepository(RetrofitClient.apiService) }
    /**
     * Unlike its neighbours, this exposes the Lazy itself rather than its value, so callers read
     * .value to get the repository.
     */
    @JvmStatic val uploadFileRepository: Lazy<UploadFileRepository> = lazy { UploadFileRepository() }
    /** The history table's deleter, over the app's one AppDatabase. */
    @JvmStatic val historyRepository by lazy { HistoryRepository(AppDatabase.getDatabase(SessionStore.getAppContext())) }

    @JvmStatic fun authRepository() = auth
    @JvmStatic fun auth() = auth
    @JvmStatic fun aiRepository() = ai
    @JvmStatic fun getRepository() = ai
    @JvmStatic fun getAiRepository() = ai
    @JvmStatic fun provideAiRepository() = ai
    @JvmStatic fun toolRepository() = tool
    @JvmStatic fun getToolRepository() = tool
    @JvmStatic fun customerServiceRepository() = customerServiceRepo
    @JvmStatic fun customerService() = customerServiceRepo
    @JvmStatic fun provideCustomerService() = customerServiceRepo
    @JvmStatic fun paymentRepository() = payment
    @JvmStatic fun payment() = payment
}
