/*
 * Public extension of BalanceSourceProvider, letting other packages obtain a BalanceChecker.
 */
package app.service.senary;

public interface BalanceSource extends BalanceSourceProvider {
}
