package app.civicinfo

/**
 * The civic information API ([civicinfo.CivicInfoApi]) as Retrofit builds it.
 */
interface CivicInfoService : civicinfo.CivicInfoApi
