/*
 * Turns a list of raw values into the class rows of a grouped frequency table, then computes
 * grouped statistics from those rows. getRenglones sorts the values in place and sizes the
 * classes. It then fills each row's bounds and midpoint, then the frequencies, and last the
 * squared-deviation column, because each step reads fields the step before it wrote. The mean,
 * variances, deviations, mode, median and quartiles read the returned rows, and they take n from
 * the size of the original value list. Computed doubles are rounded half-up to four decimals, or
 * to three for the last class's upper bound, through a BigDecimal built from the double's decimal
 * string.
 */
package com.syretia.many.probabilidad;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Builds a grouped frequency table from a list of values. setNumeroClasesYAmplitud stores
 * numeroClases and amplitud on the instance, and setClases, getModa, getMediana and calcularCuartil
 * all read them, so getRenglones must run first.
 */
public class DatosAgrupados
{

    /**
     * One class of the table. It holds the bounds min and max, the midpoint Xc, the frequency F
     * and the running cumulative frequency Fa. FXc holds F times Xc, and Fxcx holds F times the
     * squared distance of Xc from the grouped mean.
     */
    public class Renglon {
        public int F;
        public double FXc;
        public int Fa;
        public double Fxcx;
        public double Xc;
        public double max;
        public double min;
    }
int numeroClases;
double amplitud;
    /**
     * Expects elementos sorted ascending, because the range is taken as the last value minus the
     * first. The class count follows 1 + 3.3·log10(n), so 25 values give about 5.61, rounded to 6.
     * With values from 2 to 14 the width is then 12 / 6 = 2.0.
     */
    public void setNumeroClasesYAmplitud(ArrayList<Double> elementos)
    {
        //Formula para obtener el numero de clases
        numeroClases = Math.round((float)(1 + (3.3 * (Math.log10(elementos.size())))));
        //Formula para obtener la amplitud
        double valor = ((elementos.get(elementos.size()-1) - elementos.get(0)) / numeroClases);
        String str = "" + valor;
        // Building the BigDecimal from the decimal string rather than from the double rounds the
        // value as printed, not its binary expansion.
        BigDecimal b = new BigDecimal(str);
        amplitud = b.setScale(4, RoundingMode.HALF_UP).doubleValue();
        System.out.println(valor);
        //Si la ultima clase no termina en el valor maximo, se agrega una clase mas
        if(!comprobarClases(elementos)){
            numeroClases++;
            valor = ((elementos.get(elementos.size()-1) - elementos.get(0)) / numeroClases);
            str = "" + valor;
             b = new BigDecimal(str);
            amplitud = b.setScale(4, RoundingMode.HALF_UP).doubleValue();
            System.out.println(valor);
        }
    }


    /**
     * Builds a throwaway set of rows from the current class count and width. It reports whether
     * the last upper bound equals the largest element, as an exact comparison of doubles.
     */
    public boolean comprobarClases(ArrayList<Double> elementos){
        ArrayList<Renglon> prueba = new ArrayList<>();
        setClases(elementos, prueba);
        if(prueba.get(prueba.size()-1).max == elementos.get(elementos.size()-1))
            return true;
        else
            return false;
    }
    /**
     * Sorts the caller's list in place. The calls after it must keep this order, because
     * setFrecuencias needs the bounds from setClases, and setLastColumn needs the FXc values to
     * get the mean.
     */
    public ArrayList<Renglon> getRenglones(ArrayList<Double> elementos){
        ArrayList<Renglon> renglones = new ArrayList<>();

        new DatosNoAgrupados().sort(elementos);
        setNumeroClasesYAmplitud(elementos);
        setClases(elementos, renglones);
        setFrecuencias(elementos,renglones);
        setLastColumn(renglones,elementos);
        return renglones;
    }
    public void setClases(ArrayList<Double> elementos, ArrayList<Renglon> renglones){
        String str;
        BigDecimal b;
        // Classes are laid end to end starting at the smallest element, and each row's min is the
        // previous row's rounded max. With a min of 2 and a width of 1.5, the rows are 2–3.5 and
        // 3.5–5, with midpoints 2.75 and 4.25.
        double acum =  elementos.get(0);
        System.out.println("i: "+amplitud);
        for(int i = 0; i < numeroClases; i++){
            Renglon aux = new Renglon();
            // Only the last upper bound is rounded to three decimals, and that is the value
            // comprobarClases compares with the maximum.
            if(i==numeroClases-1){
                aux.min= acum;
                double valor = acum + amplitud;
                str = ""+ valor;
                b = new BigDecimal(str);
                aux.max=b.setScale(3,RoundingMode.HALF_UP).doubleValue();
                System.out.println("Ultimo elemento:  "+aux.max);
            }else {
                aux.min = acum;
                double valor = acum + amplitud;
                str = ""+ valor;
                b = new BigDecimal(str);
                aux.max = b.setScale(4,RoundingMode.HALF_UP).doubleValue();
                System.out.println("Ultimo elemento:  "+aux.max);
            }
            double valor = (aux.min + aux.max)/2;
            str = ""+ valor;
            b = new BigDecimal(str);
            aux.Xc = b.setScale(4, RoundingMode.HALF_UP).doubleValue();
            acum = aux.max;
            renglones.add(aux);
        }

    }

    /**
     * Grouped mean: the sum of F·Xc over the rows, divided by the number of raw values. It
     * therefore needs setFrecuencias to have run first.
     */
    public double getMedia(ArrayList<Renglon> renglones, ArrayList<Double> elementos){
        double media = 0.0;
        String str;
        for(int i = 0; i < renglones.size(); i++){
            media += renglones.get(i).FXc;
        }
        System.out.println(media);
        double valor =  media/elementos.size();
        str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
       return b.setScale(4,RoundingMode.HALF_UP).doubleValue();
    }
    /**
     * Fills F·(Xc − mean)² for each row using the rounded mean from getMedia. These are the terms
     * both variance methods add up.
     */
    public void setLastColumn(ArrayList<Renglon> renglones, ArrayList<Double> elementos) {
        double media = getMedia(renglones, elementos);
        for(int i = 0; i < renglones.size(); i++) {
            double valor = (renglones.get(i).F * Math.pow(renglones.get(i).Xc - media, 2));
            String str = ""+ valor;
            BigDecimal b = new BigDecimal(str);
            b = b.setScale(4, RoundingMode.HALF_UP);
            renglones.get(i).Fxcx = b.doubleValue();
        }
    }
    /**
     * Classes are half-open [min, max), so a value on a shared bound goes to the upper class. The
     * last class also includes its max, so that the largest value is counted. Fa accumulates F row
     * by row.
     */
    public void setFrecuencias(ArrayList<Double> elementos, ArrayList<Renglon> renglones){
        int aux;
        int acumulada=0;
        for(int i = 0; i < renglones.size(); i++){
            aux=0;
            for(int j = 0; j <elementos.size(); j++){

                if(i==renglones.size()-1) {
                    if ((elementos.get(j) >= renglones.get(i).min) && (elementos.get(j) <= renglones.get(i).max)){
                        aux++;}
                }else if((elementos.get(j) >= renglones.get(i).min) && (elementos.get(j) < renglones.get(i).max)){
                    aux++;
                }
            }
            renglones.get(i).F = aux;
            double valor = renglones.get(i).Xc * aux;
            String str = ""+ valor;
            BigDecimal b = new BigDecimal(str);
            b = b.setScale(4, RoundingMode.HALF_UP);
            renglones.get(i).FXc = b.doubleValue();
            acumulada+=aux;
            renglones.get(i).Fa = acumulada;
        }
    }
    /**
     * Divides the summed squared deviations by n. getVarianzaMuestral differs only in dividing by
     * n − 1.
     */
    public double getVarianzaPoblacional(ArrayList<Renglon> renglones, ArrayList<Double> elementos){
        double vp=0;
        for(int i = 0; i < renglones.size(); i++){
            vp += (renglones.get(i).Fxcx);
        }
        double valor =  vp/(elementos.size());
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
    public double getVarianzaMuestral(ArrayList<Renglon> renglones, ArrayList<Double> elementos){
        double vp=0;
        for(int i = 0; i < renglones.size(); i++){
            vp += (renglones.get(i).Fxcx);
        }
        double valor =  vp/(elementos.size()-1);
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
    /**
     * Takes the square root of the already rounded variance and rounds the result again.
     */
    public double getDesviacionMuestral(ArrayList<Renglon> renglones, ArrayList<Double> elementos){
        double valor = Math.sqrt(getVarianzaMuestral(renglones,elementos));
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
    public double getDesviacionPoblacional(ArrayList<Renglon> renglones, ArrayList<Double> elementos){
        double valor = Math.sqrt(getVarianzaPoblacional(renglones,elementos));
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
    /**
     * Picks the first class with the highest F, so ties keep the earlier class. It then
     * interpolates Li + d1/(d1+d2)·width, where d1 and d2 are the class's excess over its previous
     * and next neighbours. For frequencies 1, 3, 2 this gives d1 = 2 and d2 = 1, so the mode is Li
     * plus 2/3 of the width.
     */
    public double getModa(ArrayList<Renglon> renglones, ArrayList<Double> elementos) {
        Renglon mayor = renglones.get(0);
        int posicion = 0;
        for (int i = 1; i < renglones.size(); i++) {
            if(mayor.F < renglones.get(i).F) {
                mayor = renglones.get(i);
                posicion=i;
            }
        }
        System.out.println("Moda posicion:"+posicion);
        double d1,d2;
        double Li = mayor.min;
        System.out.println("Moda minimo:"+Li);
        if(posicion!=0 && posicion<renglones.size()-1) {
            d1 = mayor.F- renglones.get(posicion-1).F;
            d2= mayor.F- renglones.get(posicion+1).F;
        }else if(posicion==0){
            d1=  mayor.F;
            d2= mayor.F- renglones.get(posicion+1).F;
        }else {
            d1 = mayor.F- renglones.get(posicion-1).F;
            d2=  mayor.F;
        }
        System.out.println("d1:"+d1);
        System.out.println("d2:"+d2);

        double valor =  Li + ((d1/(d1+d2))*amplitud);
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
//NOTAs: Para calcular la mediana, si estoy en el primer renglon(posicion = 0) la frecuencia acumulada
// es igual a cero (0)
    public double getMediana(ArrayList<Renglon> renglones, ArrayList<Double> elementos) {
        // n/2 in floating point, so 25 elements give 12.5.
        double nentredos = ((elementos.size()/2.0));
        System.out.println("POsiocion: " + nentredos);
        // Picks the first class whose Fa reaches n/2, and FaA is the Fa of the class before it, or
        // 0 for the first class. With Fa values 4, 10, 18 and n/2 = 12.5, the third class is
        // chosen and FaA is 10. If that class has F 8, the median is its min plus 2.5/8 of the
        // width.
        int posicion = getMayorMasCercano(renglones, nentredos);

        Renglon renglon = renglones.get(posicion);
        System.out.println("renglon + minimo: " + renglon.min);
        int FaA;
        if(posicion != 0 && posicion <= renglones.size() - 1){
            FaA = renglones.get(posicion - 1).Fa;
        }else if(posicion == 0){
            FaA = 0;
        }else{
            FaA = renglones.get(posicion - 1).Fa;
        }
        System.out.println("Frcuencia anterior: " + FaA);
        int f = renglon.F;
        double valor =  renglon.min + ((nentredos - FaA)/f) * amplitud;
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Returns the index of the first row whose Fa is at least elemento, or 0 when no row reaches
     * it. The Double is unboxed, so the comparison is numeric.
     */
    public int getMayorMasCercano(ArrayList<Renglon>  renglones, Double elemento)
    {
        int posicion=0;
        for (int i = 0; i < renglones.size(); i++){
           if(elemento == (renglones.get(i).Fa)){
                posicion = i;
                break;
            }else if(elemento < (renglones.get(i).Fa)){
                posicion = i;
                break;
            }
        }
        System.out.println("posicion mediana: " + posicion);
        return posicion;
    }

    /**
     * Produces one "min - max" label per class, in row order.
     */
    public ArrayList<String> getDatosEnStrings(ArrayList<Renglon> renglones){
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < renglones.size(); i++) {
            Renglon r = renglones.get(i);
                strings.add(r.min+ " - "+r.max);
        }
        return strings;
    }

    /**
     * Produces one more label than there are rows: the first min, then every row's max, giving the
     * boundary points of an ogive.
     */
    public ArrayList<String> getDatosEnStringsParaOjiva(ArrayList<Renglon> renglones){
        ArrayList<String> strings = new ArrayList<>();
        for (int i = -1; i < renglones.size(); i++) {
            if(i==-1)
                strings.add(""+renglones.get(0).min);
            else{
                Renglon r = renglones.get(i);
                strings.add((""+r.max));
            }

        }
        return strings;
    }

    /**
     * Uses the same interpolation as getMediana, with q·n/4 as the target, so cuartil 2 reproduces
     * the median.
     */
    public double calcularCuartil(ArrayList<Renglon> renglones, ArrayList<Double> elementos, int cuartil) {
        // n/4 in floating point: 30 elements with cuartil 3 give 22.5.
        double nentrecuatro = ((elementos.size()/4.0)*cuartil);
        System.out.println("POsiocion: " + nentrecuatro);
        int posicion = getMayorMasCercano(renglones, nentrecuatro);

        Renglon renglon = renglones.get(posicion);
        System.out.println("renglon + minimo: " + renglon.min);
        int FaA;
        if(posicion != 0 && posicion <= renglones.size() - 1){
            FaA = renglones.get(posicion - 1).Fa;
        }else if(posicion == 0){
            FaA = 0;
        }else{
            FaA = renglones.get(posicion - 1).Fa;
        }
        System.out.println("Frcuencia anterior: " + FaA);
        int f = renglon.F;
        double valor =  renglon.min + ((nentrecuatro - FaA)/f) * amplitud;
        String str = ""+ valor;
        BigDecimal b = new BigDecimal(str);
        return b.setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
}
