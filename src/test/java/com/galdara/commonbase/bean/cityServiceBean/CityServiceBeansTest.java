/*
 * Checks that two city-service answer beans, parsed from JSON with JsonUtils as the screens parse
 * them, keep their nested parts after a Java serialization round trip, as happens when they are
 * passed as an intent extra or saved. The copy helper writes a bean to bytes and reads a new
 * object back from them. Each test then reads a value from deep inside the copy.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import static org.junit.Assert.assertEquals;

import com.galdara.commonbase.utils.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** The city-service answers, read as the screens read them, pass on whole (as an extra or saved). */
public class CityServiceBeansTest {

    /**
     * Writes the bean to an in-memory stream and reads a new object back; a nested part that is
     * not Serializable makes writeObject throw, which fails the test.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void cityServiceHomeKeepsItsPartsWhenSerialized() throws Exception {
        CityServiceBean home = copy(JsonUtils.<CityServiceBean>fromJson("{\"code\":200,\"data\":{\"banner\":{\"cityServiceId\":1},"
                + "\"hotList\":[{\"serviceId\":2}],\"sortList\":[{\"serviceId\":3}],\"infoNoticeList\":[{\"infoTitle\":\"停水\"}],"
                + "\"localSelectList\":[{\"mainTitle\":\"夜市\"}]}}", CityServiceBean.class));
        // A value from inside a list of the data part, which shows that the nested lists were
        // serialized too.
        assertEquals(2, home.getData().getHotList().get(0).getServiceId());
        assertEquals("夜市", home.getData().getLocalSelectList().get(0).getMainTitle());
    }

    @Test
    public void caseDetailKeepsItsPartsWhenSerialized() throws Exception {
        City12345DoThingDetailBean detail = copy(JsonUtils.<City12345DoThingDetailBean>fromJson("{\"status\":{\"code\":\"1\"},"
                + "\"custom\":{\"rqstTitle\":\"路灯\",\"attachFiles\":[{\"attachUrl\":\"a.png\"}]}}", City12345DoThingDetailBean.class));
        // The status and the custom part, including its attachment list, survive the copy.
        assertEquals("1", detail.getStatus().getCode());
        assertEquals("a.png", detail.getCustom().getAttachFiles().get(0).getAttachUrl());
    }
}
