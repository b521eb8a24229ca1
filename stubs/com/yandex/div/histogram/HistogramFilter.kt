// Stand-in for DivKit HistogramFilter (Yandex, served only as AAR).
package com.yandex.div.histogram

interface HistogramFilter
