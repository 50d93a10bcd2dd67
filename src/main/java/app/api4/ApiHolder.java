/*
 * Package-private contract for anything able to hand out an ApiService.
 */
package app.api4;

interface ApiHolder {
    ApiService getApiService();
}
