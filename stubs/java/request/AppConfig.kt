// Stand-in for the bridge SDK's page configuration (the SDK isn't served).
package request

class AppConfig(
    val baseUrl: String,
    val backgroundColor: String,
    val progressColor: String,
    val title: String,
    val strings: Map<String, Any?>
)
