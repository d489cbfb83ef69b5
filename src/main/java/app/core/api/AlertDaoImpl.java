package app.core.api;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.alerts.models.Alert;

import r0.u.b;
import r0.u.c_2;
import r0.u.i;
import r0.u.o;
import r0.w.a.f;
import r0.w.a.g.d;

public final class AlertDaoImpl implements AlertDao {
    public final i __db;
    public final c_2 __insertionAdapterOfAlert;
    public final b __deletionAdapterOfAlert;
    public final b __updateAdapterOfAlert;
    public final o __preparedStmtOfDeleteAll;
    public AlertDaoImpl(i __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlert = new c_2(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `alerts`(`id`,`address_id`,`title`,`body`,`created`,`read`,`type`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f stmt, Object item) {
                Alert value = (Alert) item;
                if (value.getId() == null) {
                    ((d) stmt).c.bindNull(1);
                } else {
                    ((d) stmt).c.bindString(1, value.getId());
                }
                ((d) stmt).c.bindLong(2, value.getAddressId());
                if (value.getTitle() == null) {
                    ((d) stmt).c.bindNull(3);
                } else {
                    ((d) stmt).c.bindString(3, value.getTitle());
                }
                if (value.getBody() == null) {
                    ((d) stmt).c.bindNull(4);
                } else {
                    ((d) stmt).c.bindString(4, value.getBody());
                }
                final long _tmp;
                _tmp = DateConverter.toTimestamp(value.getCreated());
                ((d) stmt).c.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getRead() ? 1 : 0;
                ((d) stmt).c.bindLong(6, _tmp_1);
                if (value.getType() == null) {
                    ((d) stmt).c.bindNull(7);
                } else {
                    ((d) stmt).c.bindString(7, value.getType());
                }
            }
        };
        this.__deletionAdapterOfAlert = new b(__db) {
            @Override
            public String b() {
                return "DELETE FROM `alerts` WHERE `id` = ?";
            }

            @Override
            public void d(f stmt, Object item) {
                Alert value = (Alert) item;
                if (value.getId() == null) {
                    ((d) stmt).c.bindNull(1);
                } else {
                    ((d) stmt).c.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfAlert = new b(__db) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `alerts` SET `id` = ?,`address_id` = ?,`title` = ?,`body` = ?,`created` = ?,`read` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f stmt, Object item) {
                Alert value = (Alert) item;
                if (value.getId() == null) {
                    ((d) stmt).c.bindNull(1);
                } else {
                    ((d) stmt).c.bindString(1, value.getId());
                }
                ((d) stmt).c.bindLong(2, value.getAddressId());
                if (value.getTitle() == null) {
                    ((d) stmt).c.bindNull(3);
                } else {
                    ((d) stmt).c.bindString(3, value.getTitle());
                }
                if (value.getBody() == null) {
                    ((d) stmt).c.bindNull(4);
                } else {
                    ((d) stmt).c.bindString(4, value.getBody());
                }
                final long _tmp;
                _tmp = DateConverter.toTimestamp(value.getCreated());
                ((d) stmt).c.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getRead() ? 1 : 0;
                ((d) stmt).c.bindLong(6, _tmp_1);
                if (value.getType() == null) {
                    ((d) stmt).c.bindNull(7);
                } else {
                    ((d) stmt).c.bindString(7, value.getType());
                }
                if (value.getId() == null) {
                    ((d) stmt).c.bindNull(8);
                } else {
                    ((d) stmt).c.bindString(8, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new o(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM alerts";
                return _query;
            }
        };
    }
}
