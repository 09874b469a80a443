/*
 * Holds reference data for moving view code to ViewBinding. It has a map from nullable view-access
 * snippets to their binding equivalents, two functions that return ready-made Activity and
 * Fragment source as strings, and a top-level list of activity names with migration priorities.
 * Everything here is text or constant data: nothing is inflated or run, and the file never calls
 * its own members.
 */
package io.dcloud.uniplugin



/**
 * ViewBinding迁移辅助工具
 */
object ViewBindingMigrationHelper {
    
    /**
     * 常用的view->binding替换映射
     */
    val commonMappings = mapOf(
        "textView?.text" to "binding.textView.text",
        "button?.setOnClickListener" to "binding.button.setOnClickListener", 
        "imageView?.setImageResource" to "binding.imageView.setImageResource",
        "recyclerView?.adapter" to "binding.recyclerView.adapter",
        "layout?.visibility" to "binding.layout.visibility",
        "layoutBaseTitleTop?.visibility" to "binding.layoutBaseTitleTop.visibility",
        "relativeLayoutBack?.setOnClickListener" to "binding.relativeLayoutBack.setOnClickListener",
        "textBar?.text" to "binding.textBar.text"
    )
    
    /**
     * 生成Activity的ViewBinding模板代码
     */
    fun createActivityTemplate(): String {
        // trimIndent strips the common leading indentation and the blank first and last lines, so
        // the returned code starts at column zero.
        return """
class YourActivity : AppCompatActivity() {
    private lateinit var binding: ActivityYourBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYourBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initViews()
    }
    
    private fun initViews() {
        binding.textView.text = "Hello"
        binding.button.setOnClickListener {
            // 点击事件
        }
    }
}
        """.trimIndent()
    }
    
    /**
     * 生成Fragment的ViewBinding模板代码
     */
    fun createFragmentTemplate(): String {
        // The template keeps a nullable backing field and clears it in onDestroyView because the
        // fragment can outlive its view. The binding getter's !! throws if it is used before
        // onCreateView or after onDestroyView.
        return """
class YourFragment : Fragment() {
    private var _binding: FragmentYourBinding? = null
    private val binding get() = _binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYourBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
    
    private fun initViews() {
        binding.textView.text = "Hello"
        binding.button.setOnClickListener {
            // 点击事件
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
        """.trimIndent()
    }
}

/**
 * The pairs keep their written order, high entries first. Nothing sorts them by priority, and no
 * LOW entry is listed.
 */
val migrationPlan = listOf(
    // 高优先级
    "MainWebViewActivity" to MigrationPriority.HIGH,
    "MapFindHouseActivity" to MigrationPriority.HIGH,
    
    // 中优先级
    "FieldDetailsActivity" to MigrationPriority.MEDIUM,
    "MapSearchActivity" to MigrationPriority.MEDIUM
)
