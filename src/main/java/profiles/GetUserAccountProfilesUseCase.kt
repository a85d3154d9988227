package profiles

/**
 * The account profiles of a user, as the backend lists them.
 */
interface GetUserAccountProfilesUseCase {
    /**
     * With forceRefresh false, the profiles already fetched for this user are returned without a
     * request. Null when the request fails.
     */
    suspend fun execute(userId: String, forceRefresh: Boolean): List<Any>?
}
