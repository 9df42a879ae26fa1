package priorities

enum class Priority {
    DEFAULT,
    HIGHEST
}
