/*
 * Computes descriptive statistics directly on a list of values: means, median, mode, range,
 * variances, deviations and quartiles. Several methods sort the caller's list in place with the
 * bubble sort, and the variance methods sort as well because they take their mean from
 * calcularMediaAritmetica. contarFrecuencia turns the list into Numero pairs of a distinct value
 * and its count, which the weighted mean and the mode build on. Most results are rounded half-up
 * to four decimals from their decimal string, while calcularMediana and calcularCuartil return
 * unrounded values.
 */
package com.syretia.many.probabilidad;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class DatosNoAgrupados {
    class Numero {
        public int frecuencia;
        public double num;
    }

    public double calcularMediaAritmetica(ArrayList<Double> lista) {
        sort(lista);
        double total = 0;
        for (int a = 0; a < lista.size(); a++) {
            total += lista.get(a);
        }
        String str;
        double valor = total / lista.size();
        str = "" + valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();

    }

    /**
     * Sums count × value over the distinct values and divides by the total count. Because the
     * counts add up to the list size, this equals the arithmetic mean: for 2, 2, 5 it gives (2·2 +
     * 1·5) / 3 = 3.
     */
    public double calcularMediaPonderada(ArrayList<Double> lista) {
        sort(lista);
        ArrayList<Numero> numerosyfrecuencias = contarFrecuencia(lista);
        double total = 0;
        int frec = 0;
        String str;
        for (int a = 0; a < numerosyfrecuencias.size(); a++) {
            total += numerosyfrecuencias.get(a).frecuencia * numerosyfrecuencias.get(a).num;
            frec += numerosyfrecuencias.get(a).frecuencia;
        }
        double valor = total / frec;
        str = "" + valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Multiplies all the values together and takes the n-th root, so 2 and 8 give 16^(1/2) = 4.
     */
    public double calcularMediaGeometrica(ArrayList<Double> lista) {
        sort(lista);
        double total = 1;
        String str;
        for (int a = 0; a < lista.size(); a++) {
            total *= lista.get(a);
        }
        double valor = Math.pow(total, (1.0/lista.size()));
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * For an odd size it takes index size/2, so 5 values use index 2. For an even size it averages
     * indices size/2 − 1 and size/2, so 6 values use indices 2 and 3.
     */
    public double calcularMediana(ArrayList<Double> lista) {
        sort(lista);
        double mediana;
        if (lista.size() % 2 != 0)
            mediana = lista.get(lista.size() / 2);
        else {
            double anterior = lista.get(lista.size() / 2 - 1);
            mediana = (lista.get(lista.size() / 2) + anterior) / 2;
        }
        return mediana;
    }

    /**
     * Does not sort, so the results follow order of first appearance. It finds the first value
     * with the highest count, then adds every other value with that count, skipping the first one
     * by reference. For 1, 1, 2, 2, 3 it returns 1 and 2.
     */
    public ArrayList<Numero> calcularModa(ArrayList<Double> elems) {
        ArrayList<Numero> lista = contarFrecuencia(elems);
        ArrayList<Numero> export = new ArrayList<>();
        Numero numero = lista.get(0);
        for (int x = 1; x < lista.size(); x++) {
            if (numero.frecuencia < lista.get(x).frecuencia)
                numero = lista.get(x);
        }
        export.add(numero);
        for (int i = 0; i < lista.size(); i++) {
            if (numero.frecuencia == lista.get(i).frecuencia && numero != lista.get(i))
                export.add(lista.get(i));
        }
        return export;
    }

    /**
     * Ascending bubble sort in place. It makes n − 1 passes, each swapping every out-of-order
     * adjacent pair, so each pass carries the largest remaining value to the end.
     */
    public void sort(ArrayList<Double> lista) {
        for (int i = 0; i < lista.size() - 1; i++) {
            for (int j = 0; j < lista.size() - 1; j++) {
                if (lista.get(j) > lista.get(j + 1)) {
                    double aux = lista.get(j + 1);
                    lista.set(j + 1, lista.get(j));
                    lista.set(j, aux);
                }
            }
        }
    }

    public ArrayList<String> toString(ArrayList<Double> arregloNums) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < arregloNums.size(); i++) {
            strings.add((arregloNums.get(i)).toString());
        }
        return strings;
    }

    /**
     * Records each distinct value once, in order of first appearance, by counting its exact
     * matches across the whole list. Later repeats are skipped through contains, so 3, 1, 3 gives
     * (3, 2) and (1, 1).
     */
    public ArrayList<Numero> contarFrecuencia(ArrayList<Double> numeros) {
        ArrayList<Numero> numerosYFrecuencias = new ArrayList<>();
        for (int i = 0; i < numeros.size(); i++) {
            Numero n = new Numero();
            n.num = numeros.get(i);
            if (!contains(numerosYFrecuencias, n.num)) {
                int frec = 0;
                for (int j = 0; j < numeros.size(); j++) {
                    if (n.num == numeros.get(j))
                        frec++;
                }
                n.frecuencia = frec;
                numerosYFrecuencias.add(n);
            }
        }
        return numerosYFrecuencias;
    }

    boolean contains(ArrayList<Numero> lista, double n) {
        for (int i = 0; i < lista.size(); i++) {
            if (lista.get(i).num == n)
                return true;
        }
        return false;
    }

    /**
     * Produces the value column, index-aligned with what justFrecuencia returns for the same list.
     */
    public ArrayList<String> justNumsStrings(ArrayList<Numero> lista) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < lista.size(); i++)
            strings.add(Double.toString(lista.get(i).num));
        return strings;
    }

    public ArrayList<Integer> justFrecuencia(ArrayList<Numero> lista) {
        ArrayList<Integer> frecuencia = new ArrayList<>();
        for (int i = 0; i < lista.size(); i++)
            frecuencia.add(lista.get(i).frecuencia);
        return frecuencia;
    }


    /**
     * The mean arrives already rounded to four decimals, and computing it sorts elems in place.
     * The squared deviations are divided by n − 1 here and by n in calcularVarianzaPoblacional.
     */
    public double calcularVarianzaMuestral(ArrayList<Double> elems) {
        double media = calcularMediaAritmetica(elems);
        double total = 0;
        for (int i = 0; i < elems.size(); i++) {
            total += Math.pow((media - elems.get(i)), 2);
        }
        String str;
        double valor = total / (elems.size() - 1);
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }


    public double calcularVarianzaPoblacional(ArrayList<Double> elems) {
        double media = calcularMediaAritmetica(elems);
        double total = 0;
        for (int i = 0; i < elems.size(); i++) {
            total += Math.pow((media - elems.get(i)), 2);
        }
        String str;
        double valor = total / elems.size();
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Sorts the list in place and subtracts the first element from the last.
     */
    public double calcularRango(ArrayList<Double> elems) {
        sort(elems);
        double first = elems.get(0);
        double last = elems.get(elems.size() - 1);
        String str;
        double valor = last-first;
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }


    public double calcularDesviacionMuestral(ArrayList<Double> elems) {
        String str;
        double valor = Math.sqrt(calcularVarianzaMuestral(elems));
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    public double calcularDesviacionPoblacional(ArrayList<Double> elems) {
        String str;
        double valor = Math.sqrt(calcularVarianzaPoblacional(elems));
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Returns the largest count in a contarFrecuencia result.
     */
    public int MayorFrecuencia(ArrayList<Numero> elementos){
        int mayor = elementos.get(0).frecuencia;
        for(int i = 1; i < elementos.size(); i++){
            if(mayor < elementos.get(i).frecuencia){
                mayor = elementos.get(i).frecuencia;
            }
        }
        return mayor;
    }

    /**
     * Expects a list that is already sorted; this method does not sort it. Even size averages
     * indices q*n/4-1 (at least 0) and the next one, so 8 elements with q 1 use indices 1 and 2,
     * and 2 elements use indices 0 and 1. Odd size takes index q*n/4, so 9 elements with q 2
     * use index 4.
     */
    public double calcularCuartil(ArrayList<Double> elementos, int cuartil){
        double d;
        if(elementos.size() % 2 == 0){
            int n1= Math.max(((cuartil*elementos.size())/4)-1, 0);
            int n2=  n1+1;
            d=  (elementos.get(n1) + elementos.get(n2))/2;
            System.out.println("Cuartiles: " + elementos.get(n1) + " - " + elementos.get(n2));
        }else{
            int n = (cuartil*elementos.size()/4);
            d=  elementos.get(n);
        }
        return d;
    }
}
