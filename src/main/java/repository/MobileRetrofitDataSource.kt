package repository

import provider.HomeFeedProvider

/**
 * The content service's home feed, read through its Retrofit API.
 */
interface MobileRetrofitDataSource : HomeFeedProvider
