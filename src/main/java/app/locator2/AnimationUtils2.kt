package app.locator2

/** Which service bus a repository is built for: the main business bus or the social one. */
enum class AnimationUtils2 {
    Biz,
    SocialBiz,
}
