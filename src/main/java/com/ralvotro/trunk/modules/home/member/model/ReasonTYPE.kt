/*
 * Maps integer violation-reason codes to enum entries. Each entry carries a display message, a
 * drawable resource id and a text color resource id for rendering that reason. setupType is the
 * lookup from a code to its entry.
 */
package com.ralvotro.trunk.modules.home.member.model

import com.ralvotro.trunk.R

/**
 *
 * 车辆违规原因类型枚举
 *
 */
enum class ReasonTYPE (val type: Int, val mess: String, val resource: Int, val textColor: Int) {

    ROUTE_ERROR          (type = 1, mess = "线路错误",       resource = R.drawable.ic_vehicle_route_error,      textColor = R.color.colorWhite),
    FOREIGN_VEHICLE      (type = 2, mess = "外来车辆",       resource = R.drawable.ic_vehicle_foreign_vehicle,  textColor = R.color.colorWhite),
    NO_CERTIFICATE       (type = 3, mess = "无证运输",       resource = R.drawable.ic_vehicle_no_certificate,   textColor = R.color.colorWhite),
    ILLEGAL_TIME         (type = 4, mess = "非法时段",       resource = R.drawable.ic_vehicle_illegal_time,     textColor = R.color.colorWhite),
    /**
     * ILLEGAL_COME is the only entry whose text color is colorContent instead of colorWhite.
     */
    ILLEGAL_COME         (type = 5, mess = "涉嫌非法闯入",   resource = R.drawable.ic_vehicle_illegal_come,     textColor = R.color.colorContent),
    ILLEGAL_BREAK        (type = 6, mess = "非法闯禁",      resource = R.drawable.ic_vehicle_illegal_break,    textColor = R.color.colorWhite);

    companion object {

        /**
         * Resolves a code by matching it against each entry's type value in declaration order. Any
         * unmatched code, such as 0 or 7, falls back to ROUTE_ERROR, so a caller cannot tell an
         * unknown code from code 1.
         */
        fun setupType (type: Int): ReasonTYPE {

            return  when(type) {

                ROUTE_ERROR.type            -> {  ROUTE_ERROR         }
                FOREIGN_VEHICLE.type        -> {  FOREIGN_VEHICLE     }
                NO_CERTIFICATE.type         -> {  NO_CERTIFICATE      }
                ILLEGAL_TIME.type           -> {  ILLEGAL_TIME        }
                ILLEGAL_COME.type           -> {  ILLEGAL_COME        }
                ILLEGAL_BREAK.type          -> {  ILLEGAL_BREAK       }
                else ->                        ROUTE_ERROR
            }
        }
    }
}
