package screens

/** The screens that navigateTo opens. */
enum class Screen {
    FIRST
}
