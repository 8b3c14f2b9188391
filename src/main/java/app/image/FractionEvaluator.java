/*
 * Computes a value between a start and an end value for a given fraction.
 */
package app.image;

public interface FractionEvaluator<T> {

    public T evaluate(float fraction, T startValue, T endValue);
}
