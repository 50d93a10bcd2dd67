/*
 * Package-private supplier of a BalanceChecker, exposed outside app.service.senary through
 * BalanceSource.
 */
package app.service.senary;

interface BalanceSourceProvider {
    BalanceChecker source();
}
